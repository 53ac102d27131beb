package membership

/** The membership facade (only what the patcher asks of it). */
object Membership {
    /** Test mode sends the patcher to the staging server. */
    @JvmStatic
    var testMode = false

    @JvmStatic
    fun isTestMode(): Boolean = testMode
}
