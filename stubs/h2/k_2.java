// Stand-in for a Room-generated RoomOpenHelper.Delegate (shrunk name): creates the tables of the database chosen by `which` (1 = PatcherDatabase).
package h2;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import r1.d0_2;

public final class k_2 extends RoomOpenHelper.Delegate {
    private final d0_2 database;
    private final int which;

    public k_2(d0_2 database, int version, int which) {
        super(version);
        this.database = database;
        this.which = which;
    }

    private String[] tables() {
        if (which == 1) {
            return new String[]{
                "CREATE TABLE IF NOT EXISTS `DownloadedFile` (`path` TEXT NOT NULL, `md5` TEXT NOT NULL, `size` INTEGER NOT NULL, PRIMARY KEY(`path`))",
                "CREATE TABLE IF NOT EXISTS `EventPopupRecord` (`key` TEXT NOT NULL, `confirmed` INTEGER NOT NULL, `shownAt` INTEGER NOT NULL, PRIMARY KEY(`key`))"};
        }
        throw new IllegalArgumentException("no schema for database " + which);
    }

    @Override
    protected void createAllTables(SupportSQLiteDatabase db) {
        for (String sql : tables()) {
            db.execSQL(sql);
        }
    }

    @Override
    protected void dropAllTables(SupportSQLiteDatabase db) {
        for (String sql : tables()) {
            db.execSQL("DROP TABLE IF EXISTS " + sql.split(" ")[5]);
        }
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    protected void onOpen(SupportSQLiteDatabase db) {
        database.opened(db);
    }

    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
