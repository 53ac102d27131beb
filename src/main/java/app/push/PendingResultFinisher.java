package app.push;

import android.content.BroadcastReceiver;

import com.google.android.gms.internal.ads.iw0;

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
		xa.h_2 unit = xa.h_2.a;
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
			NotificationClickHandler.getLogger().error("???", failure);
		}
		return unit;
	}
}
