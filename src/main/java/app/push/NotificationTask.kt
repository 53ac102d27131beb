package app.push

/** Runs on the main thread after each posted push; the posting code gives it nothing to do. */
class NotificationTask : Runnable {
    override fun run() {
    }
}
