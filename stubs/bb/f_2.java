// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (shrunk name): extends the real one; create/invoke/invokeSuspend run l, g or c, and q, real continuations and scopes wrapped first.
package bb;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public abstract class f_2 extends SuspendLambda implements za.d_2<Object> {
    public f_2(int arity, za.d_2 completion) {
        super(arity, completion);
    }

    public za.d_2 l(Object value, za.d_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object q(Object result);

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) l(scope(value), za.d_2.of(completion));
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return q(result);
    }

    public Object invoke(Object value, Object completion) {
        return ((gb.p_2) this).g(scope(value), za.d_2.of((Continuation) completion));
    }

    public Object invoke(Object completion) {
        return ((gb.l_2) this).c(za.d_2.of((Continuation) completion));
    }

    private static Object scope(Object value) {
        if (value instanceof CoroutineScope && !(value instanceof ob.y_2)) {
            return new tb.d_2(((CoroutineScope) value).getCoroutineContext());
        }
        return value;
    }
}
