// Stand-in for kotlin.jvm.functions.Function2 (shrunk name): extends the real one; invoke runs g.
package gb;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
    Object g(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return g(p1, p2);
    }
}
