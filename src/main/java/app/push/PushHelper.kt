/*
 * Central push setup: initialize stores the PushConfig, schedules lifecycle registration and
 * creates the default notification channel, and it must run before anything reads config. The
 * permission flow asks for POST_NOTIFICATIONS as a PermissionRequestBehavior dictates. The consent
 * flow then shows a consent dialog, stores the answer and its time in PushPreferences and
 * registers a push token when allowed. isNotificationAllowed and consentTimeSeconds derive their
 * defaults by comparing the install time with config.consentDate, and a stored preference always
 * overrides that default. createPushClient picks the push implementation by reflection.
 */
package app.push

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import dialog.DialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.sysavan.sscore.AppContext
import kr.co.sysavan.sscore.SSConfig
import kr.co.sysavan.sscore.SsLogger
import kr.co.sysavan.sspermission.PermissionHelperActivity
import kr.co.sysavan.sspermission.SSPermissionActivityResultDelegate
import kr.co.sysavan.sspermission.SSPermissionManager
import kr.co.sysavan.sspush.SSPushEmptyClient
import kr.co.sysavan.sspush.`SSPush$processLifecycleObserver$1`
import kr.co.sysavan.ssgamelib.R
import permission.PermissionHelper
import permission.PermissionRequester
import permission.PermissionState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

// Push notification
object PushHelper {
    /**
     * Created on first use; the other push files log through this same instance.
     */
    @JvmStatic
    val logger: SsLogger by lazy { SsLogger("SSPush") }

    /**
     * Set to true just before every permission request, whatever its outcome.
     * NO_PROMPT_AUTO_REQUEST_ONLY_ONCE reads it to refuse a second request in the same process.
     */
    @JvmField
    var postPermissionRequested = false

    /**
     * Assigned by initialize. Reading it earlier (consentTimeSeconds, isNotificationAllowed,
     * checkAndPromptConsent, postNotification) throws UninitializedPropertyAccessException.
     */
    lateinit var config: PushConfig

    /**
     * clearCallback empties this list.
     */
    private val listeners = mutableListOf<() -> Unit>()

    @JvmField
    val lifecycleObserver = `SSPush$processLifecycleObserver$1`()

    /**
     * Runs once, on the first access to PushHelper, and adds the reset action to SSConfig's
     * listeners a single time per process.
     */
    init {
        SSConfig.listeners.add(AppInitAction.RESET_PERMISSION_REQUESTED)
    }

    /**
     * Returns a new instance on each call.
     */
    @JvmStatic
    fun createPushClient(): PushClient {
        val classes = arrayOf(
            "kr.co.sysavan.sspush.SSPush_ADM",
            "kr.co.sysavan.sspush.SSPush_FCM"
        )
        // Candidates are tried in array order, so the first class that loads, has a public
        // no-argument constructor and implements PushClient wins. A missing class or any other
        // exception moves on to the next name. When none fits, an SSPushEmptyClient is returned.
        for (className in classes) {
            try {
                val pushClientInstance = Class.forName(className).getConstructor().newInstance()
                (pushClientInstance as? PushClient)
                    ?.let { return it }
            } catch (e: Exception) {
            }
        }
        return SSPushEmptyClient()
    }

    // Stored consent time in seconds; defaults to the install time for installs before the consent date
    val consentTimeSeconds: Long
        get() {
            val installTime = TimeUnit.MILLISECONDS.toSeconds(
                AppContext.get().packageManager.getPackageInfo(
                    AppContext.get().packageName, 0
                ).firstInstallTime
            )
            // Both sides are in seconds, so consentDate must be in seconds too. Example: with an
            // install at 1000 and consentDate at 2000 the default is 1000; with an install at 3000
            // the default is 0, which checkAndPromptConsent treats as "consent still needed".
            val defaultTime = if (installTime < config.consentDate) {
                installTime
            } else {
                0L
            }
            return PushPreferences.consentTime.get(defaultTime)
        }

    /**
     * Can be called from any thread. The lifecycle task is posted to the main looper, so it runs
     * on a later loop turn even when called on the main thread, and by then config is already
     * assigned.
     */
    fun initialize(config: PushConfig) {
        val context = AppContext.get()

        this.config = config

        Handler(Looper.getMainLooper()).post {
            ConfigProvider.REGISTER_LIFECYCLE_OBSERVER.runTask()
        }

        // Notification channels exist only from API 26; on older versions nothing is created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
            notificationManager?.let {
                val channel = NotificationChannel(
                    context.getString(R.string.sspush_default_notification_channel_id),
                    context.getString(R.string.sspush_default_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.description = context.getString(R.string.sspush_default_notification_channel_desc)
                channel.enableLights(true)
                channel.enableVibration(true)
                channel.lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC

                // Re-creating a channel with an existing id keeps the importance the user or
                // system already holds for it.
                it.createNotificationChannel(channel)
            }
        }
    }

    @JvmStatic
    fun initializeManually(config: PushConfig) {
        // Throws IllegalStateException when the manifest meta-data enables auto-initialization; a
        // missing entry counts as false, so the check passes.
        check(!AppContext.getMetaData().getBoolean("sspush.auto_initialize", false)) {
            "If you want to intialize manually, set \n<meta-data\n            android:name=\"sspush.auto_initialize\"\n            android:value=\"false\" />"
        }
        initialize(config)
    }

    /**
     * The stored preference wins whenever one exists. Otherwise the default is true outside Korea,
     * and in Korea true only for installs before consentDate. Example: install at 3000 with
     * consentDate 2000 in Korea gives false until the user answers the consent dialog.
     */
    fun isNotificationAllowed(): Boolean {
        var installedBeforePushCollectingPolicy = true
        if (SSConfig.isKorea) {
            val installTime = TimeUnit.MILLISECONDS.toSeconds(
                AppContext.get().packageManager.getPackageInfo(
                    AppContext.get().packageName,
                    0
                ).firstInstallTime
            )
            if (installTime >= this.config.consentDate) {
                installedBeforePushCollectingPolicy = false
            }
        }
        return PushPreferences.notificationAllowed.get(installedBeforePushCollectingPolicy)
    }

    @JvmStatic
    fun clearCallback() {
        listeners.clear()
    }

    /**
     * Sends a badge broadcast naming the package and its launcher activity class. Nothing is sent
     * when the package has no launch intent or the intent has no component. The action string
     * depends on whether the SDK is N or later.
     */
    @JvmStatic
    fun updateBadgeCount(count: Int) {
        val packageName = AppContext.get().packageName
        val packageManager = AppContext.get().packageManager
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        launchIntent?.run {
            val componentName = this.component
            val className = componentName?.className
            className?.let {
                try {
                    val action =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            "com.sec.intent.action.BADGE_COUNT_UPDATE"
                        } else {
                            "android.intent.action.BADGE_COUNT_UPDATE"
                        }

                    val intent = Intent(action)
                    intent.putExtra("badge_count", count)
                    intent.putExtra("badge_count_package_name", AppContext.get().packageName)
                    intent.putExtra("badge_count_class_name", className)
                    AppContext.get().sendBroadcast(intent)
                } catch (e: Exception) {
                    // Broadcast failures are logged at debug level and otherwise ignored.
                    logger.debug("", e)
                }
            }
        }
    }

    /**
     * Asks for the notification permission first and stops if it is not granted. The consent
     * dialog comes only after that, and this call suspends until the dialog sequence finishes.
     */
    suspend fun checkAndPromptConsent(
        activity: Activity,
        ssPermissionDelegate: SSPermissionActivityResultDelegate?,
        behavior: PermissionRequestBehavior
    ) {
        val granted = requestPostNotificationPermission(
                activity,
                ssPermissionDelegate,
                behavior
            )
        if (!granted) {
            return
        }
        if (this.config.autoShow) {
            // Shown only in Korea and only while consentTimeSeconds is 0, that is, no consent stored
            // and installed at or after consentDate.
            if (SSConfig.isKorea && this.consentTimeSeconds == 0L) {
                showConsentDialog(activity)
            }
        }
    }

    /**
     * Returns whether notifications may be posted. Below API 33 there is no runtime permission, so
     * the answer is true with no prompt, and an existing grant also returns true at once.
     */
    suspend fun requestPostNotificationPermission(
        activity: Activity,
        ssPermissionDelegate: SSPermissionActivityResultDelegate?,
        behavior: PermissionRequestBehavior
    ): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true
        }

        if (PermissionHelper.check(
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            return true
        }

        when (behavior) {
            // Falls through to the request; a denial then offers the settings page.
            PermissionRequestBehavior.REQUEST_AND_PROMPT_SETTINGS -> {
            }

            // Requests once and reports the result, with no settings fallback.
            PermissionRequestBehavior.REQUEST_ONLY -> {
            }

            // A true rationale flag means the user has already denied once, so this behavior gives
            // up without showing a prompt.
            PermissionRequestBehavior.NO_PROMPT -> {
                val result = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                if (result) {
                    return false
                }
            }

            // Example: the first call in a process prompts; a later call returns false without
            // prompting, even if the first request was denied.
            PermissionRequestBehavior.NO_PROMPT_AUTO_REQUEST_ONLY_ONCE -> {
                if (postPermissionRequested) {
                    return false
                }
            }
        }

        val spec = PermissionState(
            activity,
            permissions = listOf(
                Manifest.permission.POST_NOTIFICATIONS
            )
        )

        postPermissionRequested = true
        // With a delegate, its launcher performs the request on the main thread. Without one, the
        // fallback uses PermissionHelperActivity when photoContents is set and a
        // PermissionRequester on the activity otherwise, also on the main thread.
        val result =
            if (ssPermissionDelegate != null) {
                withContext(Dispatchers.Main) {
                    spec.checkAndRequest(
                        ssPermissionDelegate.launcher
                    )
                }
            } else {
                null
            } ?: spec.run {
                if (photoContents) {
                    withContext(Dispatchers.Main) {
                        PermissionHelperActivity.launch(spec.activity) { launcher ->
                            spec.checkAndRequest(launcher)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        spec.checkAndRequest(
                            PermissionRequester(spec.activity)
                        )
                    }
                }
            }

        // Only logs; the decision follows below.
        result
            .denied
            .takeIf { it.isNotEmpty() }
            ?.run {
                logger.warning("Post Notification Permission denied")
            }

        // After a denial, REQUEST_AND_PROMPT_SETTINGS offers the app's settings page and checks
        // again once the user is back.
        if (behavior == PermissionRequestBehavior.REQUEST_AND_PROMPT_SETTINGS && result.denied.isNotEmpty()) {
            // The alert needs an AppCompatActivity; with any other Activity nothing is shown, and
            // the current permission state is still returned.
            withContext(Dispatchers.Main) {
                (activity as? AppCompatActivity)?.let { SSPermissionManager.showMoveToSystemSettingsAlert(it) }
            }
            return PermissionHelper.check(Manifest.permission.POST_NOTIFICATIONS)
        }

        // True only when the request denied nothing.
        return result.denied.isEmpty()
    }

    /**
     * show suspends until a button is pressed and returns that button's action value, true for the
     * positive button and false for the negative one; setCancelable(false) means only a button can
     * end the dialog. Afterwards a second dialog confirms the choice, and the first answer is
     * returned.
     */
    suspend fun showConsentDialog(activity: Activity): Boolean {
        val consent = DialogBuilder(activity).run {
            builder.setTitle(config.consentTitle)
            builder.setMessage(config.consentMessage)
            positiveText = "동의"
            positiveAction = { true }
            negativeText = "동의안함"
            negativeAction = { false }
            builder.setCancelable(false)
            show()
        }

        // The answer is stored even when it is a refusal, so isNotificationAllowed and the
        // autoShow check in checkAndPromptConsent both see it from now on. The value returned by
        // set decides whether a token is registered.
        val notificationAllowed = PushPreferences.notificationAllowed.set(consent)
        // Stored in seconds. From now on, consentTimeSeconds returns this value instead of the
        // install-based default.
        PushPreferences.consentTime.set(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))

        if (notificationAllowed) {
            // A registration failure is only logged, so the confirmation dialog still appears.
            try {
                val client = createPushClient()
                client.registerToken(false, true)
            } catch (e: Exception) {
                logger.error("", e)
            }
        }

        // consentTimeSeconds now returns the time stored just above. Example: 1700000000 seconds
        // becomes 1700000000000 milliseconds.
        val calendar = Calendar.getInstance()
        calendar.apply {
            // consentTimeSeconds is in seconds, so it is converted to milliseconds; 0 falls back to
            // the current time.
            timeInMillis = consentTimeSeconds.let {
                if (it == 0L) {
                    System.currentTimeMillis()
                } else {
                    TimeUnit.SECONDS.toMillis(
                        consentTimeSeconds
                    )
                }
            }
        }
        // Locale.ROOT keeps the digits and separators fixed regardless of the device locale.
        val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.ROOT)
        val dateString = dateFormat.format(calendar.time)
        val applicationInfo = AppContext.get().applicationInfo
        val packageManager = AppContext.get().packageManager
        val applicationName = applicationInfo.loadLabel(packageManager).toString()
        // Reads the answer just stored, so the message reflects the user's choice.
        val isNotificationAllowed = isNotificationAllowed()
        val message = dateString + '\n' +
                applicationName +
                "의 광고성 정보 알림 수신을 " +
                (if (isNotificationAllowed) "동의" else "거부") +
                "하셨습니다."

        // A single-button dialog; its result is not used.
        DialogBuilder(activity).run {
            builder.setMessage(message)
            positiveText = "확인"
            positiveAction = { true }
            show()
        }

        return consent
    }

}
