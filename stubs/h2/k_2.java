// The SDK's Room open-helper delegate under its shrunk name (Room's generated code, merged; real behaviour): kind 2 = WebLogEvent of ssweblog_db.
package h2;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.HashMap;
import java.util.HashSet;
import r1.d0_2;

public final class k_2 extends RoomOpenHelper.Delegate {
    private final d0_2 database;
    private final int kind;

    public k_2(d0_2 database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    protected void createAllTables(SupportSQLiteDatabase db) {
        if (kind == 2) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `WebLogEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL)");
        }
    }

    @Override
    protected void dropAllTables(SupportSQLiteDatabase db) {
        if (kind == 2) {
            db.execSQL("DROP TABLE IF EXISTS `WebLogEvent`");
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
        if (kind == 2) {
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
