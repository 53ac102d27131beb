// Stand-in for kotlin.jvm.functions.Function1 (shrunk name): extends the real one; invoke runs c.
package gb;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object c(Object p1);

    @Override
    default Object invoke(Object p1) {
        return c(p1);
    }
}
