package app.push

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** Fetches a push image. */
object SSNetwork {
    fun create(client: OkHttpClient, url: String): Call = client.newCall(Request.Builder().url(url).get().build())

    /** Blocking; throws on a failed or non-2xx answer. */
    fun execute(call: Call): Response {
        val response = call.execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code()} for ${call.request().url()}")
        }
        return response
    }
}
