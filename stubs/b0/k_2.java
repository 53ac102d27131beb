// Stand-in for androidx.core.content.ContextCompat (shrunk name): hands on to the real one.
package b0;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class k_2 {
    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
