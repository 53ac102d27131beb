package kr.co.sysavan.exoplayer_npk;

import g4.g0_2;

import gb.p_2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ResumePlaybackContinuation extends bb.f_2 implements p_2 {
    public final PlayerController helper;

    public ResumePlaybackContinuation(PlayerController helper, za.d_2 completion) {
        super(2, completion);
        this.helper = helper;
    }

    @Override
    public final Object g(Object scope, Object completion) {
        // A fresh copy is built through l() and run at once with the unit value.
        ResumePlaybackContinuation task = (ResumePlaybackContinuation) l(scope, (za.d_2) completion);
        Unit unit = Unit.INSTANCE;
        task.q(unit);
        return unit;
    }

    @Override
    public final za.d_2 l(Object value, za.d_2 completion) {
        return new ResumePlaybackContinuation(helper, completion);
    }

    @Override
    public final Object q(Object result) {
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
