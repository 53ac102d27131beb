package kr.co.sysavan.ssgamelib

import org.cocos2dx.lib.Cocos2dxActivity

/**
 * Hands the bridges' results to the game on its GL thread, in the order they were queued. Tasks
 * wait here while there is neither a runner nor a Cocos2dx activity.
 */
object SharedGLQueue {
    private val pending = ArrayDeque<() -> Any?>()

    /** Where the tasks go; when null, the current Cocos2dx activity's runOnGLThread. */
    @JvmStatic
    var runner: ((() -> Any?) -> Unit)? = null

    fun enqueue(task: () -> Any?) {
        synchronized(pending) {
            pending.addLast(task)
            val run = runner ?: Cocos2dxActivity.getActivity()?.let { activity -> { t: () -> Any? -> activity.runOnGLThread { t() } } }
                ?: return
            while (pending.isNotEmpty()) {
                run(pending.removeFirst())
            }
        }
    }
}
