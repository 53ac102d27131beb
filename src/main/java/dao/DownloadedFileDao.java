package dao;

import androidx.room.RoomDatabase;

/**
 * Access to the DownloadedFile table (no query of it is made yet).
 */
public final class DownloadedFileDao {
    private final RoomDatabase db;

    public DownloadedFileDao(RoomDatabase db) {
        this.db = db;
    }
}
