// Stand-in for androidx.room.InvalidationTracker (shrunk name): extends the real one and keeps the table names.
package r1;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import java.util.Map;
import java.util.Set;

public class o_2 extends InvalidationTracker {
    final String[] tables;

    public o_2(RoomDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables,
            String... tableNames) {
        super(database, shadowTables, viewTables, tableNames);
        tables = tableNames;
    }
}
