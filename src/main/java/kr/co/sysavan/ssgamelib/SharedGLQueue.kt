package kr.co.sysavan.ssgamelib

import org.cocos2dx.lib.Cocos2dxActivity

/**
 * Hands tasks to the game's GL thread in order. The runner defaults to the current engine
 * activity's runOnGLThread; tasks wait here while there is none.
 */
object SharedGLQueue {
    @JvmField
    var runner: ((() -> Any?) -> Unit)? = null
    private val pending = ArrayDeque<() -> Any?>()

    /** The game host sets a runner that hands each task to its GL thread. */
    @JvmStatic
    fun setRunner(runner: ((() -> Any?) -> Unit)?) {
        this.runner = runner
        drain()
    }

    fun enqueue(task: () -> Any?) {
        synchronized(pending) { pending.addLast(task) }
        drain()
    }

    private fun drain() = synchronized(pending) {
        val run = runner ?: Cocos2dxActivity.getActivity()?.let { activity -> { t: () -> Any? -> activity.runOnGLThread { t() } } }
            ?: return
        while (pending.isNotEmpty()) run(pending.removeFirst())
    }
}
