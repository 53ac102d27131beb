package app.popup;

import androidx.room.Room;

import dao.EventPopupRecord;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.sspatcher.db.PatcherDatabase;
import patcher.PatcherEvent;

/** Block launched on the popup's IO scope: stores that the event was shown, and whether it was confirmed. */
public final class EventRecord implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final PatcherEvent event;
    public final boolean skipped;
    public final boolean confirmed;

    public EventRecord(PatcherEvent event, boolean skipped, boolean confirmed, Continuation<?> completion) {
        this.event = event;
        this.skipped = skipped;
        this.confirmed = confirmed;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        if (PatcherDatabase.db == null) {
            PatcherDatabase.db = Room.databaseBuilder(AppContext.getApplication(), PatcherDatabase.class, "sspatcher_db").build();
        }
        PatcherDatabase.db.getEventPopupRecordDao().insert(new EventPopupRecord(event.id, confirmed, System.currentTimeMillis()));
        return kotlin.Unit.INSTANCE;
    }
}
