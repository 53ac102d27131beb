package kr.co.sysavan.exoplayer_npk;

import g4.g0_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ResumePlaybackContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerController helper;

    public ResumePlaybackContinuation(PlayerController helper, Continuation completion) {
        super(2, completion);
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh copy is built through create() and run at once with the unit value.
        ResumePlaybackContinuation task = (ResumePlaybackContinuation) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResumePlaybackContinuation(helper, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PlayerController controller = helper;
        // The task can run after release(), so a released player is left untouched.
        if (!controller.released) {
            g0_2 player = controller.player;
            player.P(true);
        }
        return Unit.INSTANCE;
    }
}
