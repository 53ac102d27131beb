package tasks

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import app.weblog.FlushLogsCoroutine
import app.weblog.WebLogger
import kotlinx.coroutines.launch
import kr.co.sysavan.ssweblog.AutoLogManager

/** Start-up work; kind START_WEB_LOG (target WebLogger) registers the automatic usage logs and flushes stored rows. */
class AutoInitTask(private val kind: Int, private val target: Any) : Runnable {
	override fun run() {
		if (kind != START_WEB_LOG) return
		Handler(Looper.getMainLooper()).post {
			ProcessLifecycleOwner.get().lifecycle.addObserver(AutoLogManager.INSTANCE)
		}
		(target as WebLogger).flushRunner.scope.launch { FlushLogsCoroutine().invoke() }
	}

	companion object {
		const val START_WEB_LOG = 12
	}
}
