// Stand-in for kotlin.jvm.functions.Function0 (shrunk name): extends the real one; invoke runs j.
package gb;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object j();

    @Override
    default Object invoke() {
        return j();
    }
}
