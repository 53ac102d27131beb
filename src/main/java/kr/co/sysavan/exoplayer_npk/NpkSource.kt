package kr.co.sysavan.exoplayer_npk

import android.net.Uri
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile
import w5.o_2
import w5.r0_2

/**
 * Reads one entry of an NPK package: the Uri npk:<package path>?entry=<name>. The package is read
 * as a ZIP archive (the first commit does not give the NPK layout).
 */
class NpkSource : w5.l_2 {
    private var uri: Uri? = null
    private var zip: ZipFile? = null
    private var input: InputStream? = null

    override fun e(): Map<Any?, Any?> = emptyMap()

    override fun j(): Uri? = uri

    override fun m(transferListener: r0_2?) {}

    override fun n(dataSpec: o_2): Long {
        val u = dataSpec.a
        uri = u
        val name = u.getQueryParameter("entry")
        val file = try {
            ZipFile(u.path)
        } catch (e: IOException) {
            // 2006 = no permission, 2005 = file not found (DataSourceException reasons).
            throw NpkDataSourceException(if (PermissionErrorChecker.INSTANCE.isPermissionDenied(e.cause)) 2006 else 2005, e)
        }
        zip = file
        val entry = file.getEntry(name ?: "") ?: throw NpkDataSourceException(2005, FileNotFoundException("$name in ${u.path}"))
        input = file.getInputStream(entry)
        return entry.size
    }

    override fun p(buffer: ByteArray, offset: Int, length: Int): Int =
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
