// The SDK's Room open-helper delegate under its shrunk name (Room's generated code, merged; real behaviour):
// creates the tables of the database chosen by `which` (1 = PatcherDatabase, 2 = the web log's WebLogEvent).
package h2;

import androidx.core.util.Consumer;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

public final class k_2 extends RoomOpenHelper.Delegate {
    private final Consumer<SupportSQLiteDatabase> databaseOpened;
    private final int which;

    public k_2(Consumer<SupportSQLiteDatabase> databaseOpened, int version, int which) {
        super(version);
        this.databaseOpened = databaseOpened;
        this.which = which;
    }

    private String[] tables() {
        if (which == 1) {
            return new String[]{
                "CREATE TABLE IF NOT EXISTS `DownloadedFile` (`path` TEXT NOT NULL, `md5` TEXT NOT NULL, `size` INTEGER NOT NULL, PRIMARY KEY(`path`))",
                "CREATE TABLE IF NOT EXISTS `EventPopupRecord` (`key` TEXT NOT NULL, `confirmed` INTEGER NOT NULL, `shownAt` INTEGER NOT NULL, PRIMARY KEY(`key`))"};
        }
        if (which == 2) {
            return new String[]{"CREATE TABLE IF NOT EXISTS `WebLogEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL)"};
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
        databaseOpened.accept(db);
    }

    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        if (which == 2) {
            HashMap<String, TableInfo.Column> columns = new HashMap<>();
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            TableInfo expected = new TableInfo("WebLogEvent", columns, new HashSet<>(), new HashSet<>());
            TableInfo found = TableInfo.read(db, "WebLogEvent");
            if (!expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(false, "WebLogEvent(entity.LogRecord).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
