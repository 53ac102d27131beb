package app.push;

import android.content.BroadcastReceiver;

import com.google.android.gms.internal.ads.iw0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that finishes a broadcast's PendingResult, marking the receiver's pending work as
 * done.
 */
public final class PendingResultFinisher extends SuspendLambda implements Function2<Object, Object, Object> {
	public final BroadcastReceiver.PendingResult $pendingResult;

	public PendingResultFinisher(BroadcastReceiver.PendingResult pendingResult, Continuation completion) {
		super(2, completion);
		this.$pendingResult = pendingResult;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		PendingResultFinisher finisher = (PendingResultFinisher) create(obj, (Continuation) obj2);
		xa.h_2 unit = xa.h_2.a;
		finisher.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation create(Object obj, Continuation completion) {
		return new PendingResultFinisher(this.$pendingResult, completion);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		Object outcome;
		xa.h_2 unit = xa.h_2.a;
		ab.a_2 suspended = ab.a_2.COROUTINE_SUSPENDED;
		k4.e_2.M(obj);
		try {
			// A throw from finish is captured, not propagated, so the coroutine always completes
			// with unit.
			this.$pendingResult.finish();
			outcome = unit;
		} catch (Throwable th) {
			outcome = k4.e_2.i(th);
		}

		// log the failure if finish() threw
		Throwable failure = iw0.a(outcome);
		if (failure != null) {
			o1.k_2.j().error("???", failure);
		}
		return unit;
	}
}
