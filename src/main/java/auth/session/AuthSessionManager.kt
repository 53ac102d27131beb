package auth.session

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.google.android.gms.internal.ads.hq
import java.nio.charset.Charset
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kr.co.sysavan.pinkfongid.PIDManagementActivity
import kr.co.sysavan.sscore.AppContext
import kr.co.sysavan.sscore.SsLogger
import net.openid.appauth.Preconditions
import org.json.JSONException
import org.json.JSONObject

object AuthSessionManager {

    // ── PID 전용 멤버 ──

    private var browserConnection: androidx.emoji2.text.s_2? = null

    // OpenID Connect Configuration
    lateinit var pidConfig: PidConfig

    @Volatile
    var savedState = ""
    val stateFlow = MutableStateFlow(PidLoginState(0L, "", false))
    val authStateRef = AtomicReference<ld.b_2>()

    private val refreshMutex = Mutex()

    @JvmField
    @Volatile
    var cachedAt: Long = 0L
    var lastCheckedTime: Long = 0L

    val prefs: SharedPreferences by lazy {
        AppContext.application().getSharedPreferences("pid_auth_state", Context.MODE_PRIVATE)
    }
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @JvmField
    val logger: SsLogger = SsLogger.create { }

    val currentState: PidLoginState get() = stateFlow.value

    // ── 공개 API ──

    /** MembershipInitializer calls it after setting pidConfig; the session needs nothing more set up. */
    fun setup() {
    }

    /** Publishes the user state of the stored session. */
    fun refreshState() {
        lastCheckedTime = System.currentTimeMillis()
        val loggedIn = hasRefreshToken()
        stateFlow.value = PidLoginState(lastCheckedTime, if (loggedIn) "login" else "logout", loggedIn)
    }

    /** Opens the sign-in screen for a result to the given activity. */
    suspend fun refreshPidState(activity: Activity, requestCode: Int) {
        refreshState()
        withContext(Dispatchers.Main) { activity.startActivityForResult(createAuthIntent(false), requestCode) }
    }

    /** 커스텀 탭 서비스 연결을 끊고 인증 서비스를 해제한다 */
    @JvmStatic
    fun disposeBrowserConnection(): Unit = synchronized(this) {
        val service = browserConnection
        // F marks a connection already disposed, so unbindService is not called a second time for
        // it.
        if (service != null && !service.F) {
            val customTabManager = service.I
            synchronized(customTabManager) {
                val connection = customTabManager.I
                if (connection != null) {
                    val context = customTabManager.F.get()
                    context?.unbindService(connection)
                    customTabManager.G.set(null)
                    od.b_2.b("CustomTabsService is disconnected")
                }
            }
            service.F = true
        }
        // Cleared in every case, so the next getOrCreateBrowserConnection builds a fresh
        // connection.
        browserConnection = null
    }

    /** 강제로 새 토큰을 발급받아 콜백으로 전달 */
    fun requestAccessToken(callback: AccessTokenCallback) {
        // Runs on the IO scope. With SupervisorJob, one failing launch does not cancel the others.
        scope.launch {
            callback.onResult(obtainAccessToken(true, null))
        }
    }

    fun getAppInfoParams(): Map<String, String> = mapOf(
        "app_bundle_or_pkg" to AppContext.application().packageName,
        "app_version" to (r8.j_2.v(AppContext.application()).versionName ?: "")
    )

    fun getAuthState(): ld.b_2 = authStateRef.get()

    fun createAuthIntent(isSignUp: Boolean): Intent {
        val builder = ld.h_2(pidConfig.serviceConfiguration(), pidConfig.clientId, pidConfig.redirectUri)

        val params = LinkedHashMap<String, String>()
        params.putAll(getAppInfoParams())
        params.putAll(getUtmParams())
        if (isSignUp) params["go_signup"] = "true"
        builder.j = AdditionalParams.checkAdditionalParams(params, ld.i_2.s)

        val authRequest = ld.i_2(
            builder.a, builder.b, builder.c, builder.d,
            null, null, null, null, null,
            builder.e, builder.f, builder.g, builder.h, builder.i,
            null, null, null,
            Collections.unmodifiableMap(HashMap(builder.j))
        )
        val intent = Intent(AppContext.application(), PIDManagementActivity::class.java)
        intent.putExtra("authRequest", authRequest.a())
        return intent
    }

    fun getUtmParams(): Map<String, String> {
        val pkgName = AppContext.application().packageName
        // 처음 일치하는 접두어 하나만 제거
        val prefix = arrayOf("books.example", "example.books.", "studio.example", "example.studio.", "example.stuido.")
            .firstOrNull { pkgName.startsWith(it) }
        // For example, "example.books.foo_android_googleplay" loses the prefix "example.books."
        // and everything from "_android" on, giving utm_source "foo". A name without "_android"
        // keeps the whole remainder.
        val source = (if (prefix != null) pkgName.substring(prefix.length) else pkgName).substringBefore("_android")

        // That same name yields utm_medium "app_googleplay". "googlemarket" also maps to
        // googleplay, and a name matching nothing gives "app_androidUnknown".
        return mapOf("utm_source" to source, "utm_medium" to when {
            "googlemarket" in pkgName -> "googleplay"
            "googleplay" in pkgName -> "googleplay"
            "amazon" in pkgName -> "amazon"
            else -> "androidUnknown"
        }.let { "app_$it" })
    }

    /**
     * An empty value under refreshToken counts as none.
     */
    fun hasRefreshToken() = getAuthState().a.isNullOrEmpty().not()

    fun saveAuth(authState: ld.b_2) {
        val editor = prefs.edit()
        val json = JSONObject()
        JsonUtil.putIfNotNull(json, "refreshToken", authState.a)
        JsonUtil.putIfNotNull(json, "scope", authState.b)
        authState.c?.let { JsonUtil.put(json, "config", it.b()) }
        authState.g?.let { JsonUtil.put(json, "mAuthorizationException", it.i()) }
        authState.d?.let { JsonUtil.put(json, "lastAuthorizationResponse", it.R()) }
        authState.e?.let { tokenResponse ->
            val responseJson = JSONObject()
            val request = tokenResponse.a
            val requestJson = JSONObject()
            JsonUtil.put(requestJson, "configuration", request.a.b())
            JsonUtil.put(requestJson, "clientId", request.c)
            JsonUtil.putIfNotNull(requestJson, "nonce", request.b)
            JsonUtil.put(requestJson, "grantType", request.d)
            JsonUtil.putIfNotNull(requestJson, "redirectUri", request.e)
            JsonUtil.putIfNotNull(requestJson, "scope", request.g)
            JsonUtil.putIfNotNull(requestJson, "authorizationCode", request.f)
            JsonUtil.putIfNotNull(requestJson, "refreshToken", request.h)
            JsonUtil.putIfNotNull(requestJson, "codeVerifier", request.i)
            JsonUtil.put(requestJson, "additionalParameters", JsonUtil.mapToJsonObject(request.j))
            JsonUtil.put(responseJson, "request", requestJson)
            JsonUtil.putIfNotNull(responseJson, "token_type", tokenResponse.b)
            JsonUtil.putIfNotNull(responseJson, "access_token", tokenResponse.c)
            JsonUtil.putIfNotNull(responseJson, "expires_at", tokenResponse.d)
            JsonUtil.putIfNotNull(responseJson, "id_token", tokenResponse.e)
            JsonUtil.putIfNotNull(responseJson, "refresh_token", tokenResponse.f)
            JsonUtil.putIfNotNull(responseJson, "scope", tokenResponse.g)
            JsonUtil.put(responseJson, "additionalParameters", JsonUtil.mapToJsonObject(tokenResponse.h))
            JsonUtil.put(json, "mLastTokenResponse", responseJson)
        }
        authState.f?.let { registrationResponse ->
            val responseJson = JSONObject()
            val request = registrationResponse.a
            val requestJson = JSONObject()
            JsonUtil.put(requestJson, "redirect_uris", JsonUtil.toJsonArray(request.b as List<*>))
            JsonUtil.put(requestJson, "application_type", "native")
            request.c?.let { JsonUtil.put(requestJson, "response_types", JsonUtil.toJsonArray(it as List<*>)) }
            request.d?.let { JsonUtil.put(requestJson, "grant_types", JsonUtil.toJsonArray(it as List<*>)) }
            JsonUtil.putIfNotNull(requestJson, "subject_type", request.e)
            JsonUtil.putIfNotNull(requestJson, "jwks_uri", request.f)
            request.g?.let { jwks ->
                try {
                    requestJson.put("jwks", jwks)
                } catch (e: JSONException) {
                    throw IllegalStateException("JSONException thrown in violation of contract", e)
                }
            }
            JsonUtil.putIfNotNull(requestJson, "token_endpoint_auth_method", request.h)
            JsonUtil.put(requestJson, "configuration", request.a.b())
            JsonUtil.put(requestJson, "additionalParameters", JsonUtil.mapToJsonObject(request.i))
            JsonUtil.put(responseJson, "request", requestJson)
            JsonUtil.put(responseJson, "client_id", registrationResponse.b)
            JsonUtil.putIfNotNull(responseJson, "client_id_issued_at", registrationResponse.c)
            JsonUtil.putIfNotNull(responseJson, "client_secret", registrationResponse.d)
            JsonUtil.putIfNotNull(responseJson, "client_secret_expires_at", registrationResponse.e)
            JsonUtil.putIfNotNull(responseJson, "registration_access_token", registrationResponse.f)
            JsonUtil.putIfNotNull(responseJson, "registration_client_uri", registrationResponse.g)
            JsonUtil.putIfNotNull(responseJson, "token_endpoint_auth_method", registrationResponse.h)
            JsonUtil.put(responseJson, "additionalParameters", JsonUtil.mapToJsonObject(registrationResponse.i))
            JsonUtil.put(json, "lastRegistrationResponse", responseJson)
        }
        // The whole state is kept as one JSON string under "state", and apply() writes it in the
        // background.
        editor.putString("state", json.toString())
        editor.apply()

        // The in-memory copy is updated right away, so getAuthState sees the new state even before
        // the disk write finishes.
        authStateRef.set(authState)
    }

    /** 인증 상태가 아직 없으면 빈 상태로 채운다 */
    suspend fun ensureAuthState() {
        withContext(Dispatchers.IO) {
            // compareAndSet keeps any state already present and only fills an absent one.
            authStateRef.compareAndSet(null, ld.b_2())
        }
    }

    /** 인증 상태를 초기화해 저장 */
    suspend fun resetAuthState() {
        withContext(Dispatchers.IO) {
            saveAuth(ld.b_2())
        }
    }

    @JvmStatic
    fun handleAuthResponse(authResponse: ld.j_2?, authException: ld.f_2?) {
        val authState = getAuthState()
        // Precondition: exactly one of the two arguments must be non-null.
        Preconditions.checkArgument((authException != null) xor (authResponse != null), "exactly one of authResponse or authException should be non-null")

        if (authException != null) {
            // Only an exception whose F is 1 is stored. Any other leaves the state unchanged,
            // though it is still saved below.
            if (authException.F == 1) {
                authState.g = authException
            }
        } else {
            @Suppress("NAME_SHADOWING") val authResponse = authResponse!!
            // A new authorization response drops the config, token response, refresh token and
            // recorded error saved earlier, so nothing from the previous session survives.
            authState.d = authResponse
            authState.c = null
            authState.e = null
            authState.a = null
            authState.g = null

            // Scope comes from W, falling back to P.i when W is null.
            authState.b = authResponse.W ?: authResponse.P.i
        }

        saveAuth(authState)
    }

    /** 유효한 액세스 토큰이 있으면 그대로, 없으면 리프레시 토큰으로 새로 발급 */
    suspend fun obtainAccessToken(isForceNew: Boolean, extraParams: Map<String, String>?): AccessTokenResult =
        runCatching {
            // The lock makes concurrent callers take turns, so a caller that waited behind a
            // refresh rechecks the stored expiry and can reuse the new token instead of sending a
            // second refresh.
            refreshMutex.withLock {
                if (!isForceNew) {
                    val authState = getAuthState()
                    // 만료 시각이 없으면 액세스 토큰 유무로, 있으면 만료 60초 전까지만 유효한 것으로 본다
                    val isFresh = if (authState.b() == null) authState.a() != null
                    else authState.b() > System.currentTimeMillis() + 60000L
                    if (isFresh) {
                        getAuthState().a()?.let { return@withLock AccessTokenResult(it, null) }
                    }
                }

                // Without a value under refreshToken there is nothing to refresh with, so this
                // fails before any request is built.
                if (getAuthState().a == null) {
                    throw ld.f_2.g(ld.c_2.d, IllegalStateException("No refresh token available and token have expired"))
                }

                val params = LinkedHashMap<String, String>()
                params.putAll(getAppInfoParams())
                extraParams?.let { params.putAll(it) }

                val tokenRequestBuilder = hq(pidConfig.serviceConfiguration(), pidConfig.clientId)
                Preconditions.checkNotEmpty("refresh_token", "grantType cannot be null or empty")
                tokenRequestBuilder.I = "refresh_token"
                val refreshToken = getAuthState().a
                if (refreshToken != null) {
                    Preconditions.checkNotEmpty(refreshToken, "refresh token cannot be empty if defined")
                }
                tokenRequestBuilder.M = refreshToken
                tokenRequestBuilder.O = AdditionalParams.checkAdditionalParams(params, ld.y_2.k)
                val tokenRequest = tokenRequestBuilder.f()

                // Suspends until the callback fires, then hands back the response and error as one
                // pair.
                val (tokenResponse, exception) = suspendCoroutine<Pair<ld.z_2?, ld.f_2?>> { continuation ->
                    getOrCreateBrowserConnection().j(tokenRequest) { response, ex ->
                        continuation.resume(Pair(response, ex))
                    }
                }

                // The outcome is saved before the exception is rethrown, so a failed refresh is
                // recorded in the stored state too. A success drops an earlier failure and keeps a
                // refresh token that the server rotated.
                withContext(Dispatchers.IO) {
                    val authState = getAuthState()
                    if (exception != null) authState.g = exception else {
                        authState.e = tokenResponse
                        authState.g = null
                        tokenResponse?.f?.let { authState.a = it }
                    }
                    saveAuth(authState)
                }

                // Anything thrown inside the block, including this, becomes an AccessTokenResult
                // with an empty token and a PidException, so obtainAccessToken itself does not
                // throw.
                if (exception != null) throw exception
                AccessTokenResult(getAuthState().a()!!, null)
            }
        }.getOrElse { AccessTokenResult("", PidException.from(it)) }

    /**
     * Synchronized so concurrent callers share one connection instead of each creating their own.
     */
    fun getOrCreateBrowserConnection(): androidx.emoji2.text.s_2 = synchronized(this) {
        browserConnection ?: run {
            val browserMatcher = pidConfig.browserMatcher
            Preconditions.checkNotNull(browserMatcher, "browserMatcher cannot be null")
            f7.f_2.b(AppContext.application(), ld.a_2(browserMatcher, nd.b_2.a, false)).also { browserConnection = it }
        }
    }

    /**
     * 저장된 유저 정보와 인증 상태를 지우고,
     * revokeOnServer가 true이고 액세스 토큰이 있으면 서버에 리프레시 토큰 폐기를 요청한다.
     */
    suspend fun revokeAccessToken(revokeOnServer: Boolean) {
        // Both tokens are read before the local reset below, which replaces the state with an
        // empty one. If obtaining fails, accessToken is empty and the server call is skipped, but
        // local data is still cleared.
        val accessToken = if (revokeOnServer) obtainAccessToken(false, null).accessToken else ""
        val refreshToken = getAuthState().a

        val values: ContentValues = SessionProviderUtils.loadValues()
        values.put("REFRESH_TOKEN", "")
        values.put("USERID", 0L)
        values.put("EMAIL", "")
        SessionProviderUtils.saveValues(values, true)
        resetAuthState()

        // Local data is gone by now, whatever happens to the server request.
        if (!revokeOnServer || accessToken.isEmpty()) return

        runCatching {
            val form = m6.e_2(17)
            // A missing refresh token is sent as an empty string.
            val params = linkedMapOf("client_id" to pidConfig.clientId, "refresh_token" to (refreshToken ?: ""))
            params.putAll(getAppInfoParams())
            for ((key, value) in params) {
                form.b(key, value)
            }

            val requestBuilder = n.e_2(11)
            requestBuilder.i(pidConfig.revokeEndpoint.toString())
            val authorization = "Bearer $accessToken"
            val headers = requestBuilder.H as d1.d_2
            pd.r_2.a("Authorization")
            pd.r_2.b(authorization, "Authorization")
            headers.a("Authorization", authorization)
            @Suppress("UNCHECKED_CAST")
            requestBuilder.f("POST", pd.p_2(form.G as List<String>, form.H as List<String>))
            val revokeRequest = requestBuilder.d()

            val call = pd.c0_2.e(AppContext.httpClient(), revokeRequest, false)
            val response: pd.i0_2 = pd.i0_2(call.execute())

            val body = response.L!!
            val source = body.l()
            val bodyText = try {
                var charset = qd.b_2.i
                val mediaType = body.d()
                if (mediaType != null) {
                    try {
                        val charsetName = mediaType.c
                        if (charsetName != null) {
                            // Charset.forName throws IllegalArgumentException subclasses for
                            // unknown or illegal names. These are caught below so the default
                            // charset is kept.
                            charset = Charset.forName(charsetName)
                        }
                    } catch (e: IllegalArgumentException) {
                        // 알 수 없는 charset이면 기본값 사용
                    }
                }
                source.Z(qd.b_2.b(source, charset))
            } finally {
                // Closed even if reading fails.
                qd.b_2.e(source)
            }
            logger.debug(bodyText, null)
        }.onFailure {
            // Failures are only logged, so revoking never throws to the caller.
            logger.error("", it)
        }
    }
}
