/*
 * Updates three launch statistics in one preferences edit: it increments the total launch count,
 * increments the daily count when the calendar date differs from the last launch, and stores now
 * as the last launch time. The receiver passed to create must be a MutablePreferences.
 */
package kr.co.sysavan.sscore;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Updates launch statistics on the MutablePreferences handed to create as the receiver.
 */
public final class UpdateUsageCounters extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object store;

    public UpdateUsageCounters(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        // Each run gets a fresh instance bound to the receiver of that invocation.
        UpdateUsageCounters task = new UpdateUsageCounters(continuation);
        task.store = preferences;
        return task;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((UpdateUsageCounters) create(preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.store;
        Preferences.Key key = AppLaunchTracker.totalLaunchCountKey;

        // A missing count is treated as 0, so the first launch stores 1. A stored 4 becomes 5.
        Integer currentCount = (Integer) preferences.get(key);
        preferences.set(key, new Integer((currentCount != null ? currentCount : Integer.valueOf(0)) + 1));

        Long lastTime = (Long) preferences.get(AppLaunchTracker.lastLaunchTimeKey);
        // With no earlier launch, the epoch date is used. It formats differently from today, so
        // the first launch also counts a day.
        Date lastDate = new Date(lastTime != null ? lastTime.longValue() : 0L);
        Date currentDate = Calendar.getInstance().getTime();
        // The dates are compared as default-locale date strings in the default time zone, so the
        // time of day is ignored. For example, 23:50 on one day and 00:10 on the next format
        // differently and add one.
        DateFormat formatter = DateFormat.getDateInstance();
        // counted once per calendar day
        if (!Intrinsics.areEqual(formatter.format(lastDate), formatter.format(currentDate))) {
            Preferences.Key dailyKey = AppLaunchTracker.dailyLaunchCountKey;

            // This counter grows by one for each new day on which a launch occurs and is never
            // reset here, so it counts days with launches, not launches within a day.
            Integer dailyCount = (Integer) preferences.get(dailyKey);
            preferences.set(dailyKey, new Integer((dailyCount != null ? dailyCount.intValue() : 0) + 1));
        }

        // The new last-launch time is written only after the comparison. Writing it first would
        // make the two dates always match, and the daily count would never grow.
        Preferences.Key lastLaunchKey = AppLaunchTracker.lastLaunchTimeKey;
        Long currentTime = new Long(currentDate.getTime());
        preferences.set(lastLaunchKey, currentTime);

        return Unit.INSTANCE;
    }
}
