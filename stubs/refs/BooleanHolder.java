// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (readable rename): a mutable boolean box.
package refs;

public final class BooleanHolder {
    public boolean value;
}
