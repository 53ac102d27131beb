package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kr.co.sysavan.pinkfongid.PIDManagementActivity;
import kr.co.sysavan.pinkfongid.PinkfongIDActivityResultLauncher$Login;

/** Activity-result callbacks told apart by kind: 7 sign-in screen, 8 login launcher. */
public final class ActionCallback implements ActivityResultCallback<ActivityResult> {
    private final int kind;
    private final Object owner;

    public ActionCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 7) {
            ((PIDManagementActivity) owner).handleAuthorizationIntent(result.getData(), result.getResultCode() != 0);
        } else if (kind == 8) {
            ((PinkfongIDActivityResultLauncher$Login) owner).initializer.invoke(result);
        }
    }
}
