// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (shrunk name; the real class is final, so this is a plain holder).
package hb;

public final class l_2 {
    public boolean F;
}
