package kr.co.sysavan.ssgamelib

import org.cocos2dx.lib.Cocos2dxActivity

/** Runs tasks for the game in order on its GL thread (the engine activity's runOnGLThread); keeps them while there is no activity. */
object SharedGLQueue {
	private val pending = ArrayDeque<() -> Unit>()

	fun enqueue(task: () -> Unit) {
		val activity = Cocos2dxActivity.getActivity()
		synchronized(pending) {
			pending.addLast(task)
			if (activity == null) return
			while (pending.isNotEmpty()) activity.runOnGLThread(pending.removeFirst())
		}
	}
}
