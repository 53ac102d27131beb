package ioutil

import java.io.File

/** The file's text, or null when it is missing or can't be read. */
fun File.readTextOrNull(): String? = try {
    if (isFile) readText() else null
} catch (e: Exception) {
    null
}

/** Writes to a temporary file, then renames it over this one; false on any failure. */
fun File.writeTextSafely(text: String): Boolean = try {
    val temp = File(parentFile, "$name.tmp")
    temp.writeText(text)
    temp.renameTo(this) || (delete() && temp.renameTo(this))
} catch (e: Exception) {
    false
}
