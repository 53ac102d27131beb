package app.push

/** How requestPostNotificationPermission asks for POST_NOTIFICATIONS. */
enum class PermissionRequestBehavior {
    REQUEST_AND_PROMPT_SETTINGS,
    REQUEST_ONLY,
    NO_PROMPT,
    NO_PROMPT_AUTO_REQUEST_ONLY_ONCE,
}
