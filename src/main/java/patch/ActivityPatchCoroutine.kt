/*
 * Passes the config's activity to AppSettings.patch, returning that call's result.
 */
package patch

suspend fun activityPatchCoroutine(config: PatchConfig) = AppSettings.patch(config.activity)
