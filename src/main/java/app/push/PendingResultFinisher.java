/*
 * A coroutine body that finishes a BroadcastReceiver's pending result, which releases the
 * broadcast after work done off the receiver's callback. invoke creates a fresh copy bound to the
 * given completion and runs it at once. A Throwable from finish() is caught, wrapped as a Result
 * failure and logged rather than propagated.
 */
package app.push;

import android.content.BroadcastReceiver;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


public final class PendingResultFinisher extends SuspendLambda implements Function2<Object, Object, Object> {
	public final BroadcastReceiver.PendingResult $pendingResult;

	public PendingResultFinisher(BroadcastReceiver.PendingResult pendingResult, Continuation completion) {
		super(2, completion);
		this.$pendingResult = pendingResult;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		PendingResultFinisher finisher = (PendingResultFinisher) create(scope, (Continuation) completion);
		Unit unit = Unit.INSTANCE;
		// The body never suspends, so invoke runs it to the end here and returns Unit itself.
		finisher.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation create(Object scope, Continuation completion) {
		return new PendingResultFinisher(this.$pendingResult, completion);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		Object outcome;
		Unit unit = Unit.INSTANCE;
		// If the coroutine was resumed with a failure, this rethrows it before finish is
		// attempted.
		ResultKt.throwOnFailure($result);
		try {
			this.$pendingResult.finish();
			outcome = unit;
		} catch (Throwable error) {
			outcome = ResultKt.createFailure(error);
		}

		// log the failure if finish() threw
		Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
		if (failure != null) {
			NotificationClickHandler.getLogger().error("???", failure);
		}
		return unit;
	}
}
