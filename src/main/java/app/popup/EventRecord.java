/*
 * Coroutine block that writes one EventPopupRecord per run: the event id, the confirmed flag and
 * the current time in epoch milliseconds, through the patcher database's DAO.
 */
package app.popup;

import dao.EventPopupRecord;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import patcher.PatcherDatabaseQueryKt;
import patcher.PatcherEvent;

/** Block launched on the popup's IO scope: stores that the event was shown, and whether it was confirmed. */
public final class EventRecord implements Function2<Object, Continuation<? super Unit>, Object> {
    public final PatcherEvent event;
    public final boolean skipped;
    public final boolean confirmed;

    public EventRecord(PatcherEvent event, boolean skipped, boolean confirmed) {
        this.event = event;
        this.skipped = skipped;
        this.confirmed = confirmed;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // invoke never suspends and reads neither scope nor continuation, so the insert runs
        // within this call on the launching coroutine's thread.
        PatcherDatabaseQueryKt.patcherDatabase().getEventPopupRecordDao().insert(new EventPopupRecord(event.id, confirmed, System.currentTimeMillis()));
        return Unit.INSTANCE;
    }
}
