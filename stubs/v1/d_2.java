// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (shrunk name): holds the real helper for Room.
package v1;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class d_2 {
    public final SupportSQLiteOpenHelper helper;

    public d_2(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }
}
