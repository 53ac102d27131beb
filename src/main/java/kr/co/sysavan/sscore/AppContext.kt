/*
 * Holds the process-wide Application and lazily builds shared services: one OkHttpClient, the
 * manifest meta-data bundle and a coroutine scope. initialize must run before any other member is
 * read, because every accessor goes through the lateinit sharedApplication.
 */
package kr.co.sysavan.sscore

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient

@SuppressLint(value = ["StaticFieldLeak"])
object AppContext {
    /**
     * Resolved on the first read of context and then cached, so it keeps whichever Application was
     * set at that moment.
     */
    private val applicationLazy = lazy{ sharedApplication.applicationContext }
    private val httpClientLazy = lazy{ OkHttpClient() }
    /**
     * Read once on first use and reused afterwards. Empty when the manifest has no meta-data.
     */
    private val appMetaDataLazy = lazy{
        sharedApplication.packageManager
            .getApplicationInfo(sharedApplication.packageName, PackageManager.GET_META_DATA).metaData ?: Bundle()
    }

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling its siblings or the scope
     * itself.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob())
    lateinit var sharedApplication : Application

    /**
     * Renamed for the JVM so this getter does not clash with getApplication() below.
     */
    @get:JvmName("applicationProperty")
    val application: Application get() = sharedApplication
    val context: Context get() = applicationLazy.value

    @JvmStatic
    fun getHttpClient(): OkHttpClient = httpClientLazy.value
    fun httpClient(): OkHttpClient = httpClientLazy.value
    @JvmStatic
    fun getAppMetaData(): Bundle = appMetaDataLazy.value
    fun getMetaData(): Bundle = appMetaDataLazy.value
    @JvmStatic
    fun getApplication(): Application = sharedApplication
    fun application(): Application = sharedApplication
    fun get(): Application = sharedApplication


    @JvmStatic
    fun initialize(context: Context) {
        sharedApplication = (context.applicationContext as Application)
    }
}
