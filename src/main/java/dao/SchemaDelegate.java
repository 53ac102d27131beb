// The Room open-helper delegate of the SDK's two databases: creates the tables of the database chosen by
// `which` (PATCHER_DATABASE: DownloadedFile and EventPopupRecord; WEB_LOG_DATABASE: WebLogEvent, whose schema it checks).
package dao;

import androidx.core.util.Consumer;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room calls createAllTables, dropAllTables, onOpen and onValidateSchema. Each of these works from
 * the table set chosen by `which`.
 */
public final class SchemaDelegate extends RoomOpenHelper.Delegate {
    /** `which` of PatcherDatabase: the DownloadedFile and EventPopupRecord tables. */
    public static final int PATCHER_DATABASE = 1;
    /** `which` of WebLogDatabase: the WebLogEvent table. */
    public static final int WEB_LOG_DATABASE = 2;

    /**
     * Receives every opened database from onOpen. Opening is not handled in any other way.
     */
    private final Consumer<SupportSQLiteDatabase> databaseOpened;
    /**
     * Must be PATCHER_DATABASE or WEB_LOG_DATABASE. Any other value makes tables() throw when
     * tables are created or dropped.
     */
    private final int which;

    public SchemaDelegate(Consumer<SupportSQLiteDatabase> databaseOpened, int version, int which) {
        super(version);
        this.databaseOpened = databaseOpened;
        this.which = which;
    }

    private String[] tables() {
        if (which == PATCHER_DATABASE) {
            return new String[]{
                "CREATE TABLE IF NOT EXISTS `DownloadedFile` (`path` TEXT NOT NULL, `md5` TEXT NOT NULL, `size` INTEGER NOT NULL, PRIMARY KEY(`path`))",
                "CREATE TABLE IF NOT EXISTS `EventPopupRecord` (`key` TEXT NOT NULL, `confirmed` INTEGER NOT NULL, `shownAt` INTEGER NOT NULL, PRIMARY KEY(`key`))"};
        }
        if (which == WEB_LOG_DATABASE) {
            return new String[]{"CREATE TABLE IF NOT EXISTS `WebLogEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL)"};
        }
        // This is reached whenever `which` is neither 1 nor 2, so both createAllTables and
        // dropAllTables fail for such a delegate.
        throw new IllegalArgumentException("no schema for database " + which);
    }

    @Override
    protected void createAllTables(SupportSQLiteDatabase db) {
        // Every statement uses IF NOT EXISTS, so running this on a database that already has the
        // tables changes nothing.
        for (String sql : tables()) {
            db.execSQL(sql);
        }
    }

    @Override
    protected void dropAllTables(SupportSQLiteDatabase db) {
        for (String sql : tables()) {
            // The table name is taken from the create statement itself. Splitting on spaces gives
            // CREATE, TABLE, IF, NOT, EXISTS, and then the backquoted name at index 5, for example
            // `DownloadedFile`. Any change to the statement's leading words would shift that
            // index.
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
        // Only WebLogEvent is compared against an expected schema. The patcher tables are never
        // read back here.
        if (which == WEB_LOG_DATABASE) {
            HashMap<String, TableInfo.Column> columns = new HashMap<>();
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            TableInfo expected = new TableInfo("WebLogEvent", columns, new HashSet<>(), new HashSet<>());
            TableInfo found = TableInfo.read(db, "WebLogEvent");
            // The expected columns are id (INTEGER, not null, primary-key position 1) and content
            // (TEXT, not null, position 0), with no foreign keys or indices. Any difference in the
            // table read from disk makes the result invalid, and the message shows both layouts.
            if (!expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(false, "WebLogEvent(entity.LogRecord).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        // Reached for the patcher database and for a WebLogEvent table that matches.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
