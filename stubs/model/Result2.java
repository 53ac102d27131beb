// Stand-in for kotlin.Unit under a readable name (Unit is final, and the callers hold it as Result2): the one instance.
package model;

public final class Result2 {
    public static final Result2 INSTANCE = new Result2();

    private Result2() {
    }
}
