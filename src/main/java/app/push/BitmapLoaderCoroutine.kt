/*
 * Loads a Bitmap from an https URL, a packaged asset path or any other URI, choosing the source by
 * prefix and decoding the resulting stream; any failure is logged and becomes a null result.
 */
package app.push

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kr.co.sysavan.sscore.AppContext
import java.io.IOException

suspend fun loadBitmap(url: String): Bitmap? {
    val result = runCatching {
            val stream = if (url.startsWith("https://")) {
                SSNetwork.create(AppContext.getHttpClient(), url)
                    .let {
                        SSNetwork.execute(it)
                    }
                    .body()?.source()?.inputStream() ?: throw IOException("Body is empty")
            } else {
                if (url.startsWith("file:///android_asset/")) {
                    AppContext.get().assets.open(url.removePrefix("file:///android_asset/"))
                } else {
                    AppContext.get().contentResolver.openInputStream(Uri.parse(url))
                }
            }
            // use closes the stream after decoding, even when decoding throws.
            stream.use {
                BitmapFactory.decodeStream(it)
            }
        }
    result.exceptionOrNull()?.let {
        PushHelper.logger.error("", it)
    }
    return result.getOrNull()
}
