// Stand-in for the completion listener that SSPush_FCM.refreshToken adds to the FCM token task (a merged lambda; its first argument selects the lambda).
package ha;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class f0_2 implements OnCompleteListener<String> {
    public f0_2(int id, Object target) {
    }

    @Override
    public void onComplete(Task<String> task) {
        // The token task of this host always fails, so there is never a token to hand on.
    }
}
