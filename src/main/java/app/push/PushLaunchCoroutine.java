/*
 * A coroutine step that launches a KeyQueryCoroutine in the current scope and returns its Job
 * without waiting for it. The key, counter, show cap, flag and prefix are captured at construction
 * and passed unchanged to each copy made by create and to the launched coroutine. The IntRef and
 * BooleanRef are shared objects, so changes the launched work makes to them are visible to anyone
 * holding the same references.
 */
package app.push;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PushLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.BooleanRef $flag;
    public final int $maxShowCount;
    public final String $prefix;
    public final String $key;
    public final Ref.IntRef $counter;
    public Object scope;

    public PushLaunchCoroutine(String key, Ref.IntRef counter, int maxShowCount, Ref.BooleanRef flag, String prefix, Continuation completion) {
        super(2, completion);
        this.$key = key;
        this.$counter = counter;
        this.$maxShowCount = maxShowCount;
        this.$flag = flag;
        this.$prefix = prefix;
    }



    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke has to go through create, because only create stores the scope that invokeSuspend
        // casts. A scope that is not a CoroutineScope fails at that cast.
        return ((PushLaunchCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        PushLaunchCoroutine coroutine = new PushLaunchCoroutine(this.$key, this.$counter, this.$maxShowCount, this.$flag, this.$prefix, completion);
        // Keeps the scope passed to create so invokeSuspend can launch from it.
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // DEFAULT start schedules the child at once, and EmptyCoroutineContext adds nothing to the
        // scope's own context. The child gets a null completion because launch supplies its own.
        return BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KeyQueryCoroutine(this.$key, this.$counter, this.$maxShowCount, this.$flag, this.$prefix, null));
    }
}
