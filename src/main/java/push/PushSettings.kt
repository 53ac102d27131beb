package push

import app.push.PushPreferences

/** Push on/off, as the game sets it. */
object PushSettings {
    @JvmField
    val pushEnabled = PushPreferences.Item<Boolean>("push_enabled")
}
