package kr.co.sysavan.sscore

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@SuppressLint(value = ["StaticFieldLeak"])
object AppContext {
    private val applicationLazy = lazy{ sharedApplication.applicationContext }
    private val appScopeLazy = lazy{ pd.y_2() }
    /**
     * Read once on first use and reused afterwards.
     */
    private val appMetaDataLazy = lazy{
        sharedApplication.packageManager
            .getApplicationInfo(sharedApplication.packageName, PackageManager.GET_META_DATA).metaData
    }

    val scope = CoroutineScope(SupervisorJob())
    /**
     * Must be set through initialize before any lazy value or SsShareHelper is used, or access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var sharedApplication : Application

    fun getAppScope(): pd.y_2 = appScopeLazy.value
    fun getAppMetaData(): Bundle = appMetaDataLazy.value


    fun initialize(context: Context) {
        sharedApplication = (context.applicationContext as Application)
    }
}
