// Stand-in for kotlin.jvm.functions.Function1 (shrunk name): extends the real one (through functions.ResultCallback); invoke runs c.
package gb;

public interface l_2 extends functions.ResultCallback {
    Object c(Object p1);

    @Override
    default Object invoke(Object p1) {
        return c(p1);
    }
}
