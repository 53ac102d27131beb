package kr.co.sysavan.ssgamelib

import org.cocos2dx.lib.Cocos2dxActivity

/**
 * Hands tasks to the game's GL thread in order. The runner defaults to the current engine
 * activity's runOnGLThread; tasks wait here while there is none.
 */
object SharedGLQueue {
    @JvmField
    var runner: ((() -> Unit) -> Unit)? = null
    private val pending = ArrayDeque<() -> Unit>()

    /** The game host sets a runner that hands each task to its GL thread. */
    @Synchronized
    fun setRunner(runner: ((() -> Unit) -> Unit)?) {
        this.runner = runner
        drain()
    }

    @Synchronized
    fun enqueue(task: () -> Unit) {
        pending.addLast(task)
        drain()
    }

    private fun drain() {
        val run = runner ?: Cocos2dxActivity.getActivity()?.let { activity -> { t: () -> Unit -> activity.runOnGLThread(t) } } ?: return
        while (pending.isNotEmpty()) run(pending.removeFirst())
    }
}
