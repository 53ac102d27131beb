/*
 * Crops a captured picture byte array to the preview's capture rectangle, saves the cropped bitmap
 * as a timestamped JPEG in localFolder and returns its path. It returns an empty string when the
 * input is null or saving fails, and asks for garbage collection on both exits.
 */
package kr.co.sysavan.cocos2dx.common

import android.graphics.RectF

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CameraHelper.saveCroppedPictureCoroutine(bytes: ByteArray?): String {
    val rotatedOrientations = setOf(90, 270)
    // Only a display orientation of 90 or 270 degrees marks the image as rotated for
    // calcSamplingSize.
    val isRotated = rotatedOrientations.contains(displayOrientation)

    val cropRatio = preview?.getCaptureRateRt()

    val croppedRect = RectF(cropRatio)
    val savedPath: String = if (bytes == null) {
        System.gc()
        return ""
    } else {
        val originSize = CameraHelper.Size(croppedRect.width(), croppedRect.height())
        val sampling = calcSamplingSize(bytes, isRotated, originSize)

        val pics = createSrcAndCropBmp(bytes, sampling, croppedRect, displayOrientation)
        val bmpScaleSrc = pics.first
        val bmpCropResult = pics.second

        // The scaled source bitmap goes to cropBitmapCoroutine on the main thread before the crop
        // result is saved.
        withContext(Dispatchers.Main) {
            cropBitmapCoroutine(bmpScaleSrc)
        }

        if (bmpScaleSrc != null) {
            val path = File(localFolder, "aniphoto_" + System.currentTimeMillis() + ".jpg").absolutePath

            val saved = CameraHelper.saveBitmapFile(bmpCropResult!!, path)
            if (saved) {
                // The cropped bitmap is recycled only after it has been saved successfully.
                bmpCropResult.recycle()
                path
            } else ""
        } else ""
    }

    System.gc()
    return savedPath
}
