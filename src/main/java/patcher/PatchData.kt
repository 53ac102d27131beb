package patcher

import android.graphics.Rect
import java.io.File
import kr.co.sysavan.SSGamePatcher
import org.json.JSONArray
import org.json.JSONObject

/** The version information the server gave, handed to the game as text. */
class ListData(@JvmField val json: JSONObject?)

/** One file of a patch: where it is served, and its expected MD5 and size ("" and -1 when not given). */
data class PatchFile(val url: String, val md5: String, val size: Long) {
    /** The local copy, named by the same rule as SSGamePatcher.getPatchFilePath. */
    fun toFile(): File = File(SSGamePatcher.getPatchFilePath(url))

    fun toJson(): JSONObject = JSONObject().put("url", url).put("md5", md5).put("size", size)

    companion object {
        fun fromJson(json: JSONObject) = PatchFile(json.getString("url"), json.optString("md5"), json.optLong("size", -1))
    }
}

class QueryRequest(val key: String)

/**
 * Texts of an event shown as a dialog; an empty button text leaves that button out. An event of
 * type IMAGE shows the image at its URL instead, with one hotspot per button in image pixels (0 = OK).
 */
class EventDialog(
    @JvmField val type: Int,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val okText: String,
    @JvmField val cancelText: String,
    @JvmField val image: String,
    @JvmField val hotspots: List<Rect>,
) {
    companion object {
        const val IMAGE = 1
    }
}

/** One event popup of the version information. */
class PatcherEvent(
    @JvmField val id: String,
    private val url: String,
    @JvmField val scheme: String,
    @JvmField val expectedScheme: String,
    @JvmField val dialog: EventDialog,
) {
    fun getUrl(): String = url

    companion object {
        fun fromJson(json: JSONObject): PatcherEvent {
            val dialog = json.optJSONObject("dialog") ?: JSONObject()
            val hotspots = dialog.optJSONArray("hotspots") ?: JSONArray()
            return PatcherEvent(
                json.getString("id"), json.optString("url"), json.optString("scheme"), json.optString("expected_scheme"),
                EventDialog(dialog.optInt("type"), dialog.optString("title"), dialog.optString("message"),
                    dialog.optString("ok"), dialog.optString("cancel"), dialog.optString("image"),
                    List(hotspots.length()) { hotspots.getJSONObject(it).run { Rect(optInt("left"), optInt("top"), optInt("right"), optInt("bottom")) } }),
            )
        }
    }
}
