/*
 * Works as a player DataSource over a ZIP archive. open finds the entry named by the Uri's entry
 * query parameter, read streams that entry's bytes, and close releases the stream and then the
 * archive.
 */
package kr.co.sysavan.exoplayer_npk

import android.net.Uri
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile

/**
 * Reads one entry of an NPK package: the Uri npk:<package path>?entry=<name>. The package is read
 * as a ZIP archive.
 */
class NpkSource : DataSource {
    private var uri: Uri? = null
    private var zip: ZipFile? = null
    private var input: InputStream? = null

    override fun getResponseHeaders(): Map<String, List<String>> = emptyMap()

    override fun getUri(): Uri? = uri

    override fun addTransferListener(transferListener: TransferListener?) {}

    override fun open(dataSpec: DataSpec): Long {
        val uri = dataSpec.uri
        this.uri = uri
        val name = uri.getQueryParameter("entry")
        val file = try {
            ZipFile(uri.path)
        } catch (e: IOException) {
            // The player gets a permission error code when the IOException's cause shows that
            // permission was denied, and a file-not-found code otherwise.
            throw NpkDataSourceException(
                if (PermissionErrorChecker.INSTANCE.isPermissionDenied(e.cause)) PlaybackException.ERROR_CODE_IO_NO_PERMISSION else PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND,
                e
            )
        }
        zip = file
        // If the entry query parameter is missing, the code looks up an empty name, so it fails in
        // the same way as an entry that does not exist.
        val entry = file.getEntry(name ?: "") ?: throw NpkDataSourceException(PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND, FileNotFoundException("$name in ${uri.path}"))
        input = file.getInputStream(entry)
        // The entry's uncompressed size is the length reported to the player; ZipEntry gives -1
        // when that size is unknown.
        return entry.size
    }

    /**
     * A zero-length read returns 0 before the stream is checked, so reading before open fails only
     * when bytes are actually requested.
     */
    override fun read(buffer: ByteArray, offset: Int, length: Int): Int =
        if (length == 0) 0 else checkNotNull(input) { "Not opened" }.read(buffer, offset, length)

    override fun close() {
        try {
            input?.close()
            zip?.close()
        } finally {
            input = null
            zip = null
            uri = null
        }
    }
}
