package app.push;

import android.content.BroadcastReceiver;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that finishes a broadcast's PendingResult, marking the receiver's pending work as
 * done.
 */
public final class PendingResultFinisher extends bb.f_2 implements gb.p_2 {
	public final BroadcastReceiver.PendingResult $pendingResult;

	public PendingResultFinisher(BroadcastReceiver.PendingResult pendingResult, za.d_2 completion) {
		super(2, completion);
		this.$pendingResult = pendingResult;
	}

	@Override
	public final Object g(Object obj, Object obj2) {
		PendingResultFinisher finisher = (PendingResultFinisher) l((ob.y_2) obj, (za.d_2) obj2);
		Unit unit = Unit.INSTANCE;
		finisher.q(unit);
		return unit;
	}

	@Override
	public final za.d_2 l(Object obj, za.d_2 completion) {
		return new PendingResultFinisher(this.$pendingResult, completion);
	}

	@Override
	public final Object q(Object obj) {
		Object outcome;
		Unit unit = Unit.INSTANCE;
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		try {
			// A throw from finish is captured, not propagated, so the coroutine always completes
			// with unit.
			this.$pendingResult.finish();
			outcome = unit;
		} catch (Throwable th) {
			outcome = ResultKt.createFailure(th);
		}

		// log the failure if finish() threw
		Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
		if (failure != null) {
			NotificationClickHandler.getLogger().error("???", failure);
		}
		return unit;
	}
}
