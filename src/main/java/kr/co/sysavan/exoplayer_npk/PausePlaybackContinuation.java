/*
 * Coroutine body launched by PlayerController.pause(). When it runs, it clears playWhenReady on
 * the controller's player unless the controller has been released by then.
 */
package kr.co.sysavan.exoplayer_npk;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

public final class PausePlaybackContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerController controller;

    public PausePlaybackContinuation(PlayerController controller, Continuation completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh copy is built through create() and run at once with the unit value.
        ((PausePlaybackContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each copy captures the same controller, so any copy acts on the same player.
        return new PausePlaybackContinuation(controller, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result holds a failure. invoke() always passes the unit value,
        // so that path never throws.
        ResultKt.throwOnFailure(result);
        // The check runs when the coroutine runs, not when pause() was called, which covers a
        // release() that happened in between.
        if (!controller.released) {
            controller.player.setPlayWhenReady(false);
        }
        return Unit.INSTANCE;
    }
}
