package app.push;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PushLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final kotlin.jvm.internal.Ref.BooleanRef $event;
    public final int $maxShowCount;
    public final String $prefix;
    public final String $setupOpens;
    public final kotlin.jvm.internal.Ref.IntRef $state;
    public Object L$0;

    /**
     * Parameter names differ from fields: trackEvent is stored in $setupOpens, tag in $state,
     * popupState in $event.
     */
    public PushLaunchCoroutine(String trackEvent, kotlin.jvm.internal.Ref.IntRef tag, int m, kotlin.jvm.internal.Ref.BooleanRef popupState, String str, Continuation completion) {
        super(2, completion);
        this.$setupOpens = trackEvent;
        this.$state = tag;
        this.$maxShowCount = m;
        this.$event = popupState;
        this.$prefix = str;
    }



    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PushLaunchCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        PushLaunchCoroutine coroutine = new PushLaunchCoroutine(this.$setupOpens, this.$state, this.$maxShowCount, this.$event, this.$prefix, completion);
        // L$0 keeps the scope passed to create so invokeSuspend can launch from it.
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Starts KeyQueryCoroutine in the saved scope with the same five captured values.
        return BuildersKt.launch((CoroutineScope) this.L$0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KeyQueryCoroutine(this.$setupOpens, this.$state, this.$maxShowCount, this.$event, this.$prefix, null));
    }
}
