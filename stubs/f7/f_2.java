// Stand-in for the AppAuth AuthorizationService factory (shrunk name): makes the real service (wrapped in s_2).
package f7;

import android.content.Context;

import androidx.emoji2.text.s_2;

public final class f_2 {
    public static s_2 b(Context context, ld.a_2 configuration) {
        return new s_2(context, configuration.real);
    }
}
