// Stand-in for ExoPlayer 2.18.1's upstream.DefaultDataSource and its Factory: reads local files, assets and content Uris; a Uri that cannot be opened fails with ERROR_CODE_IO_FILE_NOT_FOUND.
package com.google.android.exoplayer2.upstream

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.PlaybackException
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

/**
 * Streams a Uri from open until close, which drops stream and Uri; transfer listeners are ignored.
 */
class DefaultDataSource(private val context: Context) : DataSource {
    private var uri: Uri? = null
    private var input: InputStream? = null

    override fun getResponseHeaders(): Map<String, List<String>> = emptyMap()

    override fun getUri(): Uri? = uri

    override fun addTransferListener(transferListener: TransferListener?) {}

    override fun open(dataSpec: DataSpec): Long {
        val uri = dataSpec.uri
        this.uri = uri
        val path = uri.path ?: ""
        input = try {
            when {
                (uri.scheme == null || uri.scheme == "file") && path.startsWith("/android_asset/") ->
                    context.assets.open(path.removePrefix("/android_asset/"))
                uri.scheme == null || uri.scheme == "file" -> FileInputStream(path)
                uri.scheme == "asset" -> context.assets.open(path.removePrefix("/"))
                else -> context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
            }
        } catch (e: IOException) {
            // Any IOException here becomes file-not-found; ExoPlayer maps errors by cause.
            throw DataSourceException(e, PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND)
        }
        // Always -1, unknown length, even where ExoPlayer gives the size.
        return -1L
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int =
        if (length == 0) 0 else checkNotNull(input) { "Not opened" }.read(buffer, offset, length)

    override fun close() {
        try {
            input?.close()
        } finally {
            input = null
            uri = null
        }
    }

    class Factory(context: Context) : DataSource.Factory {
        private val context = context.applicationContext

        override fun createDataSource(): DefaultDataSource = DefaultDataSource(context)
    }
}
