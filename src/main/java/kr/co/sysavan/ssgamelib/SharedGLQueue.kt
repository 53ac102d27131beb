package kr.co.sysavan.ssgamelib

/**
 * Hands tasks to the game's GL thread in order. Tasks queued before a runner is set are kept until
 * one is.
 */
object SharedGLQueue {
    private val pending = ArrayDeque<() -> Unit>()
    private var runner: ((() -> Unit) -> Unit)? = null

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
        val run = runner ?: return
        while (pending.isNotEmpty()) {
            run(pending.removeFirst())
        }
    }
}
