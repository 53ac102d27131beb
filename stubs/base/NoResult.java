// Stand-in for kotlin.Unit under a readable rename.
package base;

public final class NoResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
