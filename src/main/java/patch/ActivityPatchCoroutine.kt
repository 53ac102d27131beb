package patch

/**
 * Hands the configured activity to Patcher.patch.
 */
suspend fun activityPatchCoroutine(config: PatchConfig) = Patcher.patch(config.activity)
