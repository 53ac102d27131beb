// Stand-in for kotlin.Unit under a readable rename.
package lang;

public final class Result2 {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
