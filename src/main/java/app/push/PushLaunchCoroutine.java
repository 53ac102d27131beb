package app.push;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import m9.c1_2;

public final class PushLaunchCoroutine extends bb.f_2 implements gb.p_2 {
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
    public PushLaunchCoroutine(String trackEvent, kotlin.jvm.internal.Ref.IntRef tag, int m, kotlin.jvm.internal.Ref.BooleanRef popupState, String str, za.d_2 completion) {
        super(2, completion);
        this.$setupOpens = trackEvent;
        this.$state = tag;
        this.$maxShowCount = m;
        this.$event = popupState;
        this.$prefix = str;
    }



    @Override
    public final Object g(Object obj, Object obj2) {
        return ((PushLaunchCoroutine) l((ob.y_2) obj, (za.d_2) obj2)).q(Unit.INSTANCE);
    }

    @Override
    public final za.d_2 l(Object obj, za.d_2 completion) {
        PushLaunchCoroutine coroutine = new PushLaunchCoroutine(this.$setupOpens, this.$state, this.$maxShowCount, this.$event, this.$prefix, completion);
        // L$0 keeps the scope passed to l so q can launch from it.
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object q(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Starts KeyQueryCoroutine in the saved scope with the same five captured values.
        return c1_2.S((ob.y_2) this.L$0, null, new KeyQueryCoroutine(this.$setupOpens, this.$state, this.$maxShowCount, this.$event, this.$prefix, null), 3);
    }
}
