package callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.sysavan.pinkfongid.PIDManagementActivity;
import kr.co.sysavan.pinkfongid.PinkfongIDActivityResultLauncher$Login;

/**
 * One callback class for several owners; kind picks what it does: 5 finishes the owner activity,
 * 7 hands the sign-in screen's result to it, 8 passes the result to the login launcher.
 */
public final class ActionCallback implements ActivityResultCallback<ActivityResult>, Function0<Unit> {
    public final int kind;
    public final Object owner;

    public ActionCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        if (kind == 5) {
            ((Activity) owner).finish();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 7) {
            ((PIDManagementActivity) owner).handleAuthorizationIntent(result.getData(), result.getResultCode() != Activity.RESULT_CANCELED);
        } else if (kind == 8) {
            ((PinkfongIDActivityResultLauncher$Login) owner).resultHandler.invoke(result);
        }
    }
}
