package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

/**
 * Records of the event popups already shown, one per event key.
 */
public final class EventPopupRecordDao {
    private final RoomDatabase db;

    public EventPopupRecordDao(RoomDatabase db) {
        this.db = db;
    }

    /** The record of the key, or null; must not run on the main thread. */
    public EventPopupRecord findByKey(String key) {
        db.assertNotMainThread();
        try (Cursor cursor = db.query("SELECT `key`, `confirmed`, `shownAt` FROM `EventPopupRecord` WHERE `key` = ?",
                new Object[]{key})) {
            return cursor.moveToFirst()
                    ? new EventPopupRecord(cursor.getString(0), cursor.getInt(1) != 0, cursor.getLong(2))
                    : null;
        }
    }

    /** Stores (or replaces) the record of its key; must not run on the main thread. */
    public void insert(EventPopupRecord record) {
        db.assertNotMainThread();
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO `EventPopupRecord` (`key`, `confirmed`, `shownAt`) VALUES (?, ?, ?)",
                new Object[]{record.key, record.confirmed ? 1 : 0, record.shownAt});
    }
}
