// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (shrunk name): extends the real one; invokeSuspend runs q.
package bb;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl implements za.d_2<Object> {
    public c_2(za.d_2 completion) {
        super(completion);
    }

    public abstract Object q(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return q(result);
    }
}
