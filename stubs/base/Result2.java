// Stand-in for kotlin.Unit under a readable name: the real instance.
package base;

public final class Result2 {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
