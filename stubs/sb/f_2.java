// Stand-in for kotlinx.coroutines.flow.internal.NopCollector (shrunk name): hands on to the real one.
package sb;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.NopCollector;

public final class f_2 implements FlowCollector<Object> {
    public static final f_2 F = new f_2();

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return NopCollector.INSTANCE.emit(value, continuation);
    }
}
