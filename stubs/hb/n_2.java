// Stand-in for kotlin.jvm.internal.Ref.LongRef (shrunk name; the real class is final, so this is a plain holder).
package hb;

public final class n_2 {
    public long F;
}
