// Stand-in for androidx.room.DatabaseConfiguration (shrunk name): wraps the real one.
package r1;

import android.content.Context;
import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class f_2 {
    public final DatabaseConfiguration config;
    public final Factory a;
    public final Context b;
    public final String c;

    public f_2(DatabaseConfiguration config) {
        this.config = config;
        a = new Factory(config.sqliteOpenHelperFactory);
        b = config.context;
        c = config.name;
    }

    public static final class Factory {
        private final SupportSQLiteOpenHelper.Factory factory;

        Factory(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        public v1.d_2 j(v1.b_2 configuration) {
            return new v1.d_2(factory.create(configuration.configuration));
        }
    }
}
