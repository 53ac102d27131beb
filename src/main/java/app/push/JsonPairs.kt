package app.push

import org.json.JSONObject

/** Puts each pair's second value under its first as the key, in order. */
fun JSONObject.putPairs(vararg pairs: Pair<String, Any?>) {
    for (pair in pairs) {
        put(pair.first, pair.second)
    }
}
