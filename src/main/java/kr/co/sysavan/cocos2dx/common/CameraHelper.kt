package kr.co.sysavan.cocos2dx.common

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.hardware.Camera
import android.view.SurfaceView
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Takes a photo with the device camera, crops it to the preview's capture rect and saves it as a
 * JPEG in localFolder (temp_camera in the app's files). See takePictureCoroutine and
 * saveCroppedPictureCoroutine.
 */
@Suppress("DEPRECATION")
class CameraHelper(private val activity: Activity) {
    class Size(val width: Float, val height: Float)

    enum class State { Idle, TakingPicture, DoneTakingPicture }

    interface OnCaptureComplete {
        fun onCaptureComplete(success: Boolean, path: String)
    }

    /** The camera preview; captureRect is the part of the photo kept, in fractions (0..1) of it. */
    class Preview(context: Context, private val captureRect: RectF?) : SurfaceView(context) {
        fun getCaptureRateRt(): RectF? = captureRect
    }

    var displayOrientation = 0
    var preview: Preview? = null
    val localFolder: File = File(activity.filesDir, "temp_camera").apply { mkdirs() }
    var camera: Camera? = null
    var currentState = State.Idle
        private set

    fun setCurrentState(state: State) {
        currentState = state
    }

    /** Takes one JPEG with the camera (opened on first use); the saved path, "" when it fails. */
    suspend fun takePictureReal(): String {
        setCurrentState(State.TakingPicture)
        val cam = camera ?: Camera.open().also { camera = it }
        val bytes = suspendCancellableCoroutine<ByteArray?> { cont ->
            cam.takePicture(null, null) { data, _ -> cont.resume(data) }
        }
        return saveCroppedPictureCoroutine(bytes)
    }

    /** The power-of-two sample size that keeps the cropped part's long side at MAX_SIDE or more. */
    fun calcSamplingSize(bytes: ByteArray, rotated: Boolean, origin: Size): Int {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        val width = if (rotated) bounds.outHeight else bounds.outWidth
        val height = if (rotated) bounds.outWidth else bounds.outHeight
        val part = if (origin.width > 0 && origin.height > 0) origin else Size(1f, 1f)
        val longest = maxOf(part.width * width, part.height * height)
        var sample = 1
        while (longest / (sample * 2) >= MAX_SIDE) {
            sample *= 2
        }
        return sample
    }

    /**
     * Decodes the photo (sampled, turned by orientation degrees) and cuts rect out of it; an empty
     * rect keeps the whole photo. Both are null when the bytes don't decode.
     */
    fun createSrcAndCropBmp(bytes: ByteArray, sampling: Int, rect: RectF, orientation: Int): Pair<Bitmap?, Bitmap?> {
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sampling })
            ?: return Pair(null, null)
        val src = if (orientation % 360 == 0) decoded else Bitmap.createBitmap(
            decoded, 0, 0, decoded.width, decoded.height, Matrix().apply { postRotate(orientation.toFloat()) }, true)
        val part = if (rect.isEmpty) RectF(0f, 0f, 1f, 1f) else rect
        val left = (part.left * src.width).toInt()
        val top = (part.top * src.height).toInt()
        val crop = Bitmap.createBitmap(src, left, top,
            maxOf(1, (part.width() * src.width).toInt()).coerceAtMost(src.width - left),
            maxOf(1, (part.height() * src.height).toInt()).coerceAtMost(src.height - top))
        return Pair(src, crop)
    }

    /** Shows the taken photo over the preview in place of the live picture. */
    suspend fun cropBitmapCoroutine(bitmap: Bitmap?) {
        if (bitmap != null) {
            preview?.background = BitmapDrawable(activity.resources, bitmap)
        }
    }

    companion object {
        const val MAX_SIDE = 1024

        @JvmStatic
        fun saveBitmapFile(bitmap: Bitmap, path: String): Boolean = try {
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: Exception) {
            false
        }
    }
}
