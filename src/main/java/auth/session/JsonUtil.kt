package auth.session

import android.net.Uri
import net.openid.appauth.Preconditions
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The JSON writes of the saved auth state, as AppAuth's own JsonUtil makes them (that class is
 * package-private): put requires a value, putIfNotNull leaves a null value out.
 */
object JsonUtil {
    fun put(json: JSONObject, field: String, value: String?) {
        putValue(json, field, Preconditions.checkNotNull(value, "value must not be null"))
    }

    fun put(json: JSONObject, field: String, value: JSONObject?) {
        putValue(json, field, Preconditions.checkNotNull(value, "value must not be null"))
    }

    fun put(json: JSONObject, field: String, value: JSONArray?) {
        putValue(json, field, Preconditions.checkNotNull(value, "value must not be null"))
    }

    fun putIfNotNull(json: JSONObject, field: String, value: String?) {
        if (value != null) {
            putValue(json, field, value)
        }
    }

    fun putIfNotNull(json: JSONObject, field: String, value: Uri?) {
        if (value != null) {
            putValue(json, field, value.toString())
        }
    }

    fun putIfNotNull(json: JSONObject, field: String, value: Long?) {
        if (value != null) {
            putValue(json, field, value)
        }
    }

    /** Every entry as a string member; no key or value may be null. */
    fun mapToJsonObject(map: Map<String, String>?): JSONObject {
        Preconditions.checkNotNull(map)
        val json = JSONObject()
        for ((key, value) in map!!) {
            Preconditions.checkNotNull(key, "map entries must not have null keys")
            Preconditions.checkNotNull(value, "map entries must not have null values")
            putValue(json, key, value)
        }
        return json
    }

    /** Each value's toString() (a null value throws); a null list gives an empty array. */
    fun toJsonArray(values: List<*>?): JSONArray {
        val array = JSONArray()
        if (values != null) {
            for (value in values) {
                array.put(value!!.toString())
            }
        }
        return array
    }

    private fun putValue(json: JSONObject, field: String, value: Any?) {
        Preconditions.checkNotNull(json, "json must not be null")
        Preconditions.checkNotNull(field, "field must not be null")
        try {
            json.put(field, value)
        } catch (e: JSONException) {
            throw IllegalStateException("JSONException thrown in violation of contract", e)
        }
    }
}
