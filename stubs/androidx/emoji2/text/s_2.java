// Temporary placeholder for AppAuth's AuthorizationService (shrunk name, written elsewhere): dropped at merge.
package androidx.emoji2.text;

import android.content.Context;

public class s_2 {
    public s_2(Context context, ld.a_2 configuration) {
    }
}
