// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration (shrunk name): builds the real one.
package v1;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class b_2 {
    public final SupportSQLiteOpenHelper.Configuration configuration;

    public b_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean noBackupDirectory) {
        configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback)
                .noBackupDirectory(noBackupDirectory).build();
    }
}
