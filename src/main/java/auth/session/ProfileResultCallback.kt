package auth.session

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kr.co.sysavan.pinkfongid.`PinkfongIDActivityResultLauncher$ShowProfile`

/** Hands the profile screen's return to its launcher's handler, which takes no value. */
class ProfileResultCallback(private val launcher: `PinkfongIDActivityResultLauncher$ShowProfile`) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        launcher.resultHandler.invoke()
    }
}
