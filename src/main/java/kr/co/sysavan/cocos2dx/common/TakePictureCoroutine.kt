/*
 * Takes a picture and turns any thrown error into an empty path. It then sets DoneTakingPicture
 * and reports success whenever the path is non-blank.
 */
package kr.co.sysavan.cocos2dx.common

suspend fun CameraHelper.takePictureCoroutine(callback: CameraHelper.OnCaptureComplete) {

    val picture = try {
        takePictureReal()
    } catch (ignore: Throwable) {
        ""
    }
    setCurrentState(CameraHelper.State.DoneTakingPicture)
    callback.onCaptureComplete(picture.isNotBlank(), picture)
}
