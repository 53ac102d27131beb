// Stand-in for androidx.room.migration.Migration (shrunk name): extends the real one.
package s1;

import androidx.room.migration.Migration;

public abstract class a_2 extends Migration {
    public a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
