// Stand-in for kotlin.jvm.internal.Ref.IntRef (shrunk name; the real class is final, so this is a plain holder).
package hb;

public final class m_2 {
    public int F;
}
