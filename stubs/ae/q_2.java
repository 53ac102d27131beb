// Stand-in for kotlinx SupervisorKt + androidx.room.Room, merged under one shrunk name: hands on to the real libraries.
package ae;

import android.content.Context;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class q_2 {
    public static ob.i1_2 a() {
        return new ob.i1_2(SupervisorKt.SupervisorJob((Job) null));
    }

    public static <T extends RoomDatabase> Builder<T> k(Context context, Class<T> klass, String name) {
        return new Builder<>(Room.databaseBuilder(context, klass, name));
    }

    public static final class Builder<T extends RoomDatabase> {
        private final RoomDatabase.Builder<T> builder;

        Builder(RoomDatabase.Builder<T> builder) {
            this.builder = builder;
        }

        public T b() {
            return builder.build();
        }
    }
}
