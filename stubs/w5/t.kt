// Stand-in for ExoPlayer 2.18.1's DefaultDataSource.Factory (shrunk name): its sources read local files, assets and content Uris; a Uri that cannot be opened fails with 2005.
package w5

import android.content.Context
import android.net.Uri
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class t(context: Context) : k_2 {
    private val context = context.applicationContext

    override fun a(): l_2 = LocalSource(context)

    private class LocalSource(private val context: Context) : l_2 {
        private var uri: Uri? = null
        private var input: InputStream? = null

        override fun e(): Map<Any?, Any?> = emptyMap()

        override fun j(): Uri? = uri

        override fun m(transferListener: r0_2?) {}

        override fun n(dataSpec: o_2): Long {
            val u = dataSpec.a
            uri = u
            val path = u.path ?: ""
            input = try {
                when {
                    (u.scheme == null || u.scheme == "file") && path.startsWith("/android_asset/") ->
                        context.assets.open(path.removePrefix("/android_asset/"))
                    u.scheme == null || u.scheme == "file" -> FileInputStream(path)
                    u.scheme == "asset" -> context.assets.open(path.removePrefix("/"))
                    else -> context.contentResolver.openInputStream(u) ?: throw FileNotFoundException(u.toString())
                }
            } catch (e: IOException) {
                throw m_2(2005, e)
            }
            return -1L
        }

        override fun p(buffer: ByteArray, offset: Int, length: Int): Int =
            if (length == 0) 0 else checkNotNull(input) { "Not opened" }.read(buffer, offset, length)

        override fun close() {
            try {
                input?.close()
            } finally {
                input = null
                uri = null
            }
        }
    }
}
