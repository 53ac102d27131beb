package kr.co.sysavan.sscore

import android.app.Application
import android.content.Context
import androidx.startup.Initializer

public class SSCore {
    class AndroidXStartUpInitializer : Initializer<SSConfig> {
        override fun create(context: Context): SSConfig {
            SSConfig.logger.verbose("AndroidXStartUpInitializer:create()")
            SSConfig.init(context.applicationContext as Application)
            return SSConfig
        }

        override fun dependencies(): List<Class<out Initializer<*>>> {
            return emptyList()
        }
    }
}
