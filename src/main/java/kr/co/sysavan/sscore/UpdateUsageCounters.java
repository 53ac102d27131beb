package kr.co.sysavan.sscore;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Updates launch statistics on the w0.a_2 handed to create as the receiver.
 */
public final class UpdateUsageCounters extends SuspendLambda implements Function2 {
    public Object store;

    public UpdateUsageCounters(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        UpdateUsageCounters task = new UpdateUsageCounters(continuation);
        task.store = object;
        return task;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UpdateUsageCounters) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        k4.e_2.M(obj);
        w0.a_2 it = (w0.a_2) this.store;
        w0.d_2 key = AppLaunchTracker.totalLaunchCountKey;

        Integer currentCount = (Integer) it.a(key);
        // A missing counter counts as 0, so the first run stores 1.
        it.d(key, new Integer((currentCount != null ? currentCount : Integer.valueOf(0)) + 1));

        Long lastTime = (Long) it.a(AppLaunchTracker.lastLaunchTimeKey);
        // A missing last time becomes epoch 0, so the first launch always counts as a new day.
        Date lastDate = new Date(lastTime != null ? lastTime.longValue() : 0L);
        Date currentDate = Calendar.getInstance().getTime();
        // The date instance uses the default locale and time zone. Equal strings therefore mean
        // the same calendar day on the device.
        DateFormat formatter = DateFormat.getDateInstance();
        // counted once per calendar day
        if (!r8.j_2.a(formatter.format(lastDate), formatter.format(currentDate))) {
            w0.d_2 key2 = AppLaunchTracker.dailyLaunchCountKey;

            Integer dailyCount = (Integer) it.a(key2);
            it.d(key2, new Integer((dailyCount != null ? dailyCount.intValue() : 0) + 1));
        }

        // The last launch time is written only after the day comparison, so the next launch
        // compares against this one.
        w0.d_2 lastLaunchKey = AppLaunchTracker.lastLaunchTimeKey;
        Long timeObj = new Long(currentDate.getTime());
        it.d(lastLaunchKey, timeObj);

        w0.d_2 totalCountKey = AppLaunchTracker.totalLaunchCountKey;
        Integer totalCount = (Integer) it.a(totalCountKey);

        it.d(totalCountKey, new Integer((totalCount != null ? totalCount.intValue() : 0) + 1));

        return Unit.INSTANCE;
    }
}
