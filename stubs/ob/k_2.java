// Stand-in for kotlinx.coroutines.CancellableContinuationImpl (shrunk name): extends the real one.
package ob;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

public class k_2<T> extends CancellableContinuationImpl<T> implements j_2<T> {
    public k_2(int resumeMode, Continuation<? super T> delegate) {
        super(delegate, resumeMode);
    }

    public void x() {
        initCancellability();
    }

    public void z(gb.l_2 handler) {
        invokeOnCancellation((Function1) handler);
    }

    public Object v() {
        return getResult();
    }
}
