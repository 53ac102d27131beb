/*
 * Downloads one URL into a file over HTTPS, resuming from the bytes already on disk, and reports
 * progress through notifyState. invoke opens the file and asks for the rest with a Range header.
 * It records the expected total in prefs under the output path, then streams the body onto the end
 * of the file while checking for cancellation. It then compares an MD5 of the whole file with the
 * expected value. Each outcome (finished, invalid checksum, error or canceled) is reported with
 * the key as the URL, and only cancellation is rethrown.
 */
package kr.co.sysavan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kr.co.sysavan.SSGameContentProxy.DownloadState
import kr.co.sysavan.SSGameContentProxy.callbackFrequency
import kr.co.sysavan.SSGameContentProxy.httpClient
import kr.co.sysavan.SSGameContentProxy.logger
import kr.co.sysavan.sscore.DisplayUtils
import okhttp3.Request
import okhttp3.Response
import ru.gildor.coroutines.okhttp.await
import common.CommonUtils
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

/**
 * Forwards to the shared proxy instance, so each report from this file goes through one place.
 */
private fun notifyState(url: String, done: Long, total: Long, state: DownloadState) =
    SSGameContentProxy.INSTANCE.notifyState(url, done, total, state)
private val prefs get() = SSGameContentProxy.INSTANCE.prefs

internal class GameContentDownloader(
        private val key: String,
        private val expectedMd5: String,
        private val file: File,
        private val bMd5Check: Boolean
    ) {
        suspend operator fun invoke(coroutineScope: CoroutineScope) {
            var contentLength: Long = 0
            var currentProgress: Long = 0
            var response: Response? = null
            try {
                val outputFile = this.file
                val outputPath = outputFile.absolutePath

                // A failure before the real length is known is reported with a total of 1 rather
                // than 0.
                contentLength = 1
                RandomAccessFile(outputFile, "rw").use { rf ->
                    currentProgress = rf.length()
                    val httpsUrl = DisplayUtils.toHttps(this.key)

                    val requestBuilder = Request.Builder().url(httpsUrl)
                    // Example: 500 bytes on disk gives a seek to 500 and "bytes=500-", so new
                    // bytes are appended after them.
                    if (currentProgress > 0) {
                        rf.seek(currentProgress)
                        requestBuilder.addHeader("Range", "bytes=$currentProgress-")
                    }
                    response = httpClient.newCall(requestBuilder.build()).await()
                    // An error status is a failure, whatever page comes with it.
                    if (!response.isSuccessful) {
                        throw IOException("'" + this.key + "' response code is " + response.code())
                    }
                    // A server that ignores the range sends the whole content (200), which replaces
                    // the bytes on disk.
                    if (currentProgress > 0 && response.code() != HttpURLConnection.HTTP_PARTIAL) {
                        rf.setLength(0)
                        currentProgress = 0
                    }
                    val body = response.body()!!
                    val bodyLength = body.contentLength()
                    // An unknown length (-1) or an empty body is an error, since both the total
                    // and the progress step depend on it.
                    if (bodyLength <= 0) {
                        throw IOException("'" + this.key + "' response content-length is " + bodyLength)
                    }
                    // Example: 500 bytes kept plus a 206 body of 300 bytes gives a total of 800;
                    // after a 200 the kept part is 0 and the total is just the body length.
                    contentLength = currentProgress + bodyLength

                    // the expected total length is stored under the output path
                    prefs.edit().putLong(outputPath, contentLength).apply()

                    notifyState(
                        this.key,
                        currentProgress,
                        contentLength,
                        DownloadState.DownloadStateDownloading
                    )

                    // Only the bytes still to come are checked against free space, not the whole
                    // total.
                    val availableSize = outputFile.usableSpace
                    if (bodyLength > availableSize) {
                        throw IOException(
                            "StorageFailed: UsableSize(" + availableSize + ") < ContentSize(" + bodyLength + ")"
                        )
                    }

                    // Cancellation surfaces here as a CancellationException, which the handler
                    // below reports as canceled before rethrowing.
                    coroutineScope.coroutineContext.ensureActive()
                    body.source().inputStream().use { input ->
                        var lastCallbackProgress = currentProgress
                        val buffer = ByteArray(4 * 1024)

                        var len: Int
                        while (input.read(buffer).also { len = it } > 0) {
                            coroutineScope.coroutineContext.ensureActive()
                            rf.write(buffer, 0, len)
                            currentProgress += len.toLong()

                            // Reports once more than total/callbackFrequency bytes have arrived
                            // since the last report; a total of 1,000,000 and a frequency of 100
                            // gives a report about every 10,000 bytes, and a total below the
                            // frequency makes the step 0, so every chunk reports.
                            if (currentProgress - lastCallbackProgress > contentLength / callbackFrequency) {
                                notifyState(
                                    this.key,
                                    currentProgress,
                                    contentLength,
                                    DownloadState.DownloadStateDownloading
                                )
                                lastCallbackProgress = currentProgress
                            }
                        }
                    }
                    // The hash covers the whole file, resumed part included; a null hash becomes
                    // "" and so never matches a non-blank expected value.
                    var md5ForDownload = CommonUtils.md5(outputFile) ?: ""
                    // A blank expected value skips the check, and a mismatch with bMd5Check false
                    // falls through and is reported as finished.
                    if ( expectedMd5.isNotBlank()
                        && !md5ForDownload.equals(expectedMd5, ignoreCase = true)
                        )
                    {
                        if ( bMd5Check )
                        {
                            // With the file gone, the next attempt starts from zero instead of
                            // resuming onto the mismatched bytes.
                            outputFile.delete();
                            notifyState(
                                this.key,
                                0,
                                contentLength,
                                DownloadState.DownloadStateFinishedButInvalidChecksum
                            )
                            return
                        }
                    }

                    // Stored under "md5:" plus the absolute path, beside the length stored under
                    // the bare path.
                    prefs.edit().putString("md5:" + outputFile.absolutePath, md5ForDownload).apply()
                    notifyState(this.key, currentProgress, contentLength, DownloadState.DownloadStateFinished)
                }
            } catch (e: IOException) {
                // The partial file is kept, so a later invoke resumes from its length.
                logger.error("", e)
                notifyState(key, currentProgress, contentLength, DownloadState.DownloadStateError)
            } catch (e: CancellationException) {
                notifyState(key, currentProgress, contentLength, DownloadState.DownloadStateCanceled)
                throw e
            } catch (e: Exception) {
                logger.error("", e)
                notifyState(key, currentProgress, contentLength, DownloadState.DownloadStateError)
            } finally {
                // Releases the connection also when the body is refused before it is read.
                response?.close()
            }
        }
    }
