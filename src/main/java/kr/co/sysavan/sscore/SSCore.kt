/*
 * Hooks SSConfig into AndroidX App Startup: the initializer logs, initializes SSConfig with the
 * application context and returns its shared instance, depending on no other initializers.
 */
package kr.co.sysavan.sscore

import android.app.Application
import android.content.Context
import androidx.startup.Initializer

public class SSCore {
    class AndroidXStartUpInitializer : Initializer<SSConfig> {
        override fun create(context: Context): SSConfig {
            (SSConfig.logger.value as SsLogger).verbose("AndroidXStartUpInitializer:create()")
            SSConfig.init(context.applicationContext as Application)
            return SSConfig.INSTANCE
        }

        override fun dependencies(): List<Class<out Initializer<*>>> {
            return emptyList()
        }
    }
}
