/*
 * Keeps the PID sign-in session as an AuthStateHolder in authStateRef, persisted as one JSON
 * string under "state" in private preferences, and publishes a PidLoginState through stateFlow.
 * Sign-in starts with createAuthIntent, which serializes an AppAuth authorization request into an
 * intent for PIDManagementActivity, and the result is recorded and saved by handleAuthResponse.
 * obtainAccessToken returns a still-valid access token or refreshes it with the stored refresh
 * token under a mutex, saving the outcome. revokeAccessToken clears stored user values and auth
 * state, then can post the refresh token to the revoke endpoint. pidConfig must be assigned and
 * authStateRef filled (by ensureAuthState or saveAuth) before most calls, because getAuthState
 * does no null check.
 */
package auth.session

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import base.ContextUtils
import java.nio.charset.Charset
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
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.Preconditions
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import oauth.AuthStateHolder
import oauth.BrowserFallbackAuthorizationService
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.internal.Util

import org.json.JSONException
import org.json.JSONObject

object AuthSessionManager {

    // ── PID 전용 멤버 ──

    private var browserConnection: AuthorizationService? = null

    // OpenID Connect Configuration
    lateinit var pidConfig: PidConfig

    @Volatile
    var savedState = ""
    /**
     * Starts at timestamp 0, an empty status and logged out, and keeps that value until
     * refreshState first publishes.
     */
    val stateFlow = MutableStateFlow(PidLoginState(0L, "", false))
    /**
     * handleAuthResponse and obtainAccessToken change the held instance in place and then save it.
     * Anyone holding a reference from getAuthState therefore sees those changes.
     */
    val authStateRef = AtomicReference<AuthStateHolder>()

    /**
     * Serializes obtainAccessToken so two callers never send refresh requests with the same
     * refresh token at once. A caller that waits here re-checks freshness and, unless forced,
     * reuses the token the first caller got.
     */
    private val refreshMutex = Mutex()

    @JvmField
    @Volatile
    var cachedAt: Long = 0L
    /**
     * Set by refreshState to the same timestamp it publishes in stateFlow.
     */
    var lastCheckedTime: Long = 0L

    /**
     * Opened from the application context on first use. saveAuth writes the whole session under
     * its single "state" key.
     */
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
        // Logged-in status depends only on a non-empty refresh token, not on whether the access
        // token is fresh. A refresh token of "" publishes "logout" with false.
        lastCheckedTime = System.currentTimeMillis()
        val loggedIn = hasRefreshToken()
        stateFlow.value = PidLoginState(lastCheckedTime, if (loggedIn) "login" else "logout", loggedIn)
    }

    /** Opens the sign-in screen for a result to the given activity. */
    suspend fun refreshPidState(activity: Activity, requestCode: Int) {
        refreshState()
        // The activity is started on the main dispatcher. Its result arrives in the activity's
        // onActivityResult under requestCode.
        withContext(Dispatchers.Main) { activity.startActivityForResult(createAuthIntent(false), requestCode) }
    }

    /** 커스텀 탭 서비스 연결을 끊고 인증 서비스를 해제한다 */
    @JvmStatic
    fun disposeBrowserConnection(): Unit = synchronized(this) {
        val service = browserConnection
        // dispose() does nothing for a service already disposed, so unbindService is not called a
        // second time for it.
        service?.dispose()
        // Clearing the field makes the next getOrCreateBrowserConnection build a new service
        // instead of returning the disposed one.
        browserConnection = null
    }

    /** 강제로 새 토큰을 발급받아 콜백으로 전달 */
    fun requestAccessToken(callback: AccessTokenCallback) {
        scope.launch {
            // Passing true skips the freshness check and always refreshes. A failure reaches the
            // callback as a result with an empty token and an error, because obtainAccessToken
            // catches everything.
            callback.onResult(obtainAccessToken(true, null))
        }
    }

    /**
     * A null versionName becomes "". These pairs are sent with the authorization, token-refresh
     * and revoke requests.
     */
    fun getAppInfoParams(): Map<String, String> = mapOf(
        "app_bundle_or_pkg" to AppContext.application().packageName,
        "app_version" to (ContextUtils.getPackageInfo(AppContext.application()).versionName ?: "")
    )

    /**
     * Returns the reference as it is, so calls made before ensureAuthState or saveAuth have run
     * find no state object.
     */
    fun getAuthState(): AuthStateHolder = authStateRef.get()

    fun createAuthIntent(isSignUp: Boolean): Intent {
        val builder = AuthorizationRequest.Builder(pidConfig.serviceConfiguration(), pidConfig.clientId, ResponseTypeValues.CODE, pidConfig.redirectUri)

        // Insertion order is kept: app info first, then UTM values, then go_signup only for
        // sign-up.
        val params = LinkedHashMap<String, String>()
        params.putAll(getAppInfoParams())
        params.putAll(getUtmParams())
        if (isSignUp) params["go_signup"] = "true"
        builder.setAdditionalParameters(params)

        val authRequest = builder.build()
        val intent = Intent(AppContext.application(), PIDManagementActivity::class.java)
        intent.putExtra("authRequest", authRequest.jsonSerializeString())
        return intent
    }

    /**
     * Builds UTM values from the package name. For example, "example.books.foo_android_googleplay"
     * loses the prefix "example.books.", then everything from "_android" on, giving utm_source
     * "foo". Because the name contains "googleplay", utm_medium is "app_googleplay".
     */
    fun getUtmParams(): Map<String, String> {
        val pkgName = AppContext.application().packageName
        // 처음 일치하는 접두어 하나만 제거
        val prefix = arrayOf("books.example", "example.books.", "studio.example", "example.studio.", "example.stuido.")
            .firstOrNull { pkgName.startsWith(it) }
        // substringBefore returns the whole string when "_android" is absent.
        val source = (if (prefix != null) pkgName.substring(prefix.length) else pkgName).substringBefore("_android")

        // Checks run in order: "googlemarket" and "googleplay" both give googleplay, "amazon"
        // gives amazon, and anything else gives androidUnknown. Each result is prefixed with
        // "app_".
        return mapOf("utm_source" to source, "utm_medium" to when {
            "googlemarket" in pkgName -> "googleplay"
            "googleplay" in pkgName -> "googleplay"
            "amazon" in pkgName -> "amazon"
            else -> "androidUnknown"
        }.let { "app_$it" })
    }

    fun hasRefreshToken() = getAuthState().refreshToken.isNullOrEmpty().not()

    /**
     * Serializes the state by hand into one JSON object, leaving out null fields through
     * putIfNotNull. The key names, including the m-prefixed ones, are the stored format under
     * "state".
     */
    fun saveAuth(authState: AuthStateHolder) {
        val editor = prefs.edit()
        val json = JSONObject()
        JsonUtil.putIfNotNull(json, "refreshToken", authState.refreshToken)
        JsonUtil.putIfNotNull(json, "scope", authState.scope)
        authState.config?.let { JsonUtil.put(json, "config", it.toJson()) }
        authState.authorizationException?.let { JsonUtil.put(json, "mAuthorizationException", it.toJson()) }
        authState.lastAuthorizationResponse?.let { JsonUtil.put(json, "lastAuthorizationResponse", it.jsonSerialize()) }
        authState.lastTokenResponse?.let { tokenResponse ->
            val responseJson = JSONObject()
            val request = tokenResponse.request
            val requestJson = JSONObject()
            JsonUtil.put(requestJson, "configuration", request.configuration.toJson())
            JsonUtil.put(requestJson, "clientId", request.clientId)
            JsonUtil.putIfNotNull(requestJson, "nonce", request.nonce)
            JsonUtil.put(requestJson, "grantType", request.grantType)
            JsonUtil.putIfNotNull(requestJson, "redirectUri", request.redirectUri)
            JsonUtil.putIfNotNull(requestJson, "scope", request.scope)
            JsonUtil.putIfNotNull(requestJson, "authorizationCode", request.authorizationCode)
            JsonUtil.putIfNotNull(requestJson, "refreshToken", request.refreshToken)
            JsonUtil.putIfNotNull(requestJson, "codeVerifier", request.codeVerifier)
            JsonUtil.put(requestJson, "additionalParameters", JsonUtil.mapToJsonObject(request.additionalParameters))
            JsonUtil.put(responseJson, "request", requestJson)
            JsonUtil.putIfNotNull(responseJson, "token_type", tokenResponse.tokenType)
            JsonUtil.putIfNotNull(responseJson, "access_token", tokenResponse.accessToken)
            // Stores the token response's absolute expiry time under expires_at, not a duration.
            JsonUtil.putIfNotNull(responseJson, "expires_at", tokenResponse.accessTokenExpirationTime)
            JsonUtil.putIfNotNull(responseJson, "id_token", tokenResponse.idToken)
            JsonUtil.putIfNotNull(responseJson, "refresh_token", tokenResponse.refreshToken)
            JsonUtil.putIfNotNull(responseJson, "scope", tokenResponse.scope)
            JsonUtil.put(responseJson, "additionalParameters", JsonUtil.mapToJsonObject(tokenResponse.additionalParameters))
            JsonUtil.put(json, "mLastTokenResponse", responseJson)
        }
        authState.lastRegistrationResponse?.let { registrationResponse ->
            val responseJson = JSONObject()
            val request = registrationResponse.request
            val requestJson = JSONObject()
            JsonUtil.put(requestJson, "redirect_uris", JsonUtil.toJsonArray(request.redirectUris))
            // application_type is always written as "native", whatever the request holds.
            JsonUtil.put(requestJson, "application_type", "native")
            request.responseTypes?.let { JsonUtil.put(requestJson, "response_types", JsonUtil.toJsonArray(it)) }
            request.grantTypes?.let { JsonUtil.put(requestJson, "grant_types", JsonUtil.toJsonArray(it)) }
            JsonUtil.putIfNotNull(requestJson, "subject_type", request.subjectType)
            JsonUtil.putIfNotNull(requestJson, "jwks_uri", request.jwksUri)
            // jwks is put as an object directly. A JSONException becomes an IllegalStateException
            // that propagates out of saveAuth.
            request.jwks?.let { jwks ->
                try {
                    requestJson.put("jwks", jwks)
                } catch (e: JSONException) {
                    throw IllegalStateException("JSONException thrown in violation of contract", e)
                }
            }
            JsonUtil.putIfNotNull(requestJson, "token_endpoint_auth_method", request.tokenEndpointAuthenticationMethod)
            JsonUtil.put(requestJson, "configuration", request.configuration.toJson())
            JsonUtil.put(requestJson, "additionalParameters", JsonUtil.mapToJsonObject(request.additionalParameters))
            JsonUtil.put(responseJson, "request", requestJson)
            JsonUtil.put(responseJson, "client_id", registrationResponse.clientId)
            JsonUtil.putIfNotNull(responseJson, "client_id_issued_at", registrationResponse.clientIdIssuedAt)
            JsonUtil.putIfNotNull(responseJson, "client_secret", registrationResponse.clientSecret)
            JsonUtil.putIfNotNull(responseJson, "client_secret_expires_at", registrationResponse.clientSecretExpiresAt)
            JsonUtil.putIfNotNull(responseJson, "registration_access_token", registrationResponse.registrationAccessToken)
            JsonUtil.putIfNotNull(responseJson, "registration_client_uri", registrationResponse.registrationClientUri)
            JsonUtil.putIfNotNull(responseJson, "token_endpoint_auth_method", registrationResponse.tokenEndpointAuthMethod)
            JsonUtil.put(responseJson, "additionalParameters", JsonUtil.mapToJsonObject(registrationResponse.additionalParameters))
            JsonUtil.put(json, "lastRegistrationResponse", responseJson)
        }
        editor.putString("state", json.toString())
        // apply queues the disk write without waiting for it. The reference is updated right
        // after, so readers in this process see the new state at once.
        editor.apply()

        authStateRef.set(authState)
    }

    /** 인증 상태가 아직 없으면 빈 상태로 채운다 */
    suspend fun ensureAuthState() {
        withContext(Dispatchers.IO) {
            // compareAndSet fills the reference only when it is null, so an existing state is
            // never replaced.
            authStateRef.compareAndSet(null, AuthStateHolder())
        }
    }

    /** 인증 상태를 초기화해 저장 */
    suspend fun resetAuthState() {
        withContext(Dispatchers.IO) {
            // Overwrites the stored JSON and the in-memory reference with an empty holder, which
            // makes hasRefreshToken false.
            saveAuth(AuthStateHolder())
        }
    }

    @JvmStatic
    fun handleAuthResponse(authResponse: AuthorizationResponse?, authException: AuthorizationException?) {
        val authState = getAuthState()
        // Throws IllegalArgumentException unless exactly one argument is non-null.
        Preconditions.checkArgument((authException != null) xor (authResponse != null), "exactly one of authResponse or authException should be non-null")

        if (authException != null) {
            // Only an authorization error (type 1) is stored. Any other leaves the state
            // unchanged, though it is still saved below.
            if (authException.type == AuthorizationException.TYPE_OAUTH_AUTHORIZATION_ERROR) {
                authState.authorizationException = authException
            }
        } else {
            @Suppress("NAME_SHADOWING") val authResponse = authResponse!!
            authState.lastAuthorizationResponse = authResponse
            // A new authorization response drops the token response, refresh token, config and
            // earlier error. hasRefreshToken is then false, and obtainAccessToken throws until a
            // refresh token is stored again.
            authState.config = null
            authState.lastTokenResponse = null
            authState.refreshToken = null
            authState.authorizationException = null

            // Scope comes from the response, falling back to the request's scope when it is null.
            authState.scope = authResponse.scope ?: authResponse.request.scope
        }

        // Runs on both branches, so an ignored exception type still rewrites the stored state.
        saveAuth(authState)
    }

    /** 유효한 액세스 토큰이 있으면 그대로, 없으면 리프레시 토큰으로 새로 발급 */
    suspend fun obtainAccessToken(isForceNew: Boolean, extraParams: Map<String, String>?): AccessTokenResult =
        runCatching {
            refreshMutex.withLock {
                if (!isForceNew) {
                    val authState = getAuthState()
                    // 만료 시각이 없으면 액세스 토큰 유무로, 있으면 만료 60초 전까지만 유효한 것으로 본다
                    val isFresh = if (authState.accessTokenExpirationTime == null) authState.accessToken != null
                    else authState.accessTokenExpirationTime > System.currentTimeMillis() + 60000L
                    if (isFresh) {
                        // If the state has an expiry but no access token, this falls through to a
                        // refresh.
                        getAuthState().accessToken?.let { return@withLock AccessTokenResult(it, null) }
                    }
                }

                // The thrown exception is caught by runCatching below and returned as an error
                // result with an empty token. An empty refresh token passes this check but fails
                // checkNotEmpty further down.
                if (getAuthState().refreshToken == null) {
                    throw AuthorizationException.fromTemplate(AuthorizationException.AuthorizationRequestErrors.CLIENT_ERROR, IllegalStateException("No refresh token available and token have expired"))
                }

                val params = LinkedHashMap<String, String>()
                params.putAll(getAppInfoParams())
                // Extra parameters are added after app info, so a key in both sends the caller's
                // value.
                extraParams?.let { params.putAll(it) }

                val tokenRequestBuilder = TokenRequest.Builder(pidConfig.serviceConfiguration(), pidConfig.clientId)
                Preconditions.checkNotEmpty("refresh_token", "grantType cannot be null or empty")
                tokenRequestBuilder.setGrantType("refresh_token")
                val refreshToken = getAuthState().refreshToken
                if (refreshToken != null) {
                    Preconditions.checkNotEmpty(refreshToken, "refresh token cannot be empty if defined")
                }
                tokenRequestBuilder.setRefreshToken(refreshToken)
                tokenRequestBuilder.setAdditionalParameters(params)
                val tokenRequest = tokenRequestBuilder.build()

                // Turns the AppAuth callback into a suspension. The mutex stays held for the whole
                // network call.
                val (tokenResponse, exception) = suspendCoroutine<Pair<TokenResponse?, AuthorizationException?>> { continuation ->
                    getOrCreateBrowserConnection().performTokenRequest(tokenRequest) { response, ex ->
                        continuation.resume(Pair(response, ex))
                    }
                }

                // The outcome is saved before the exception is rethrown, so a failed refresh is
                // recorded in the stored state too. A success drops an earlier failure and keeps a
                // refresh token that the server rotated.
                withContext(Dispatchers.IO) {
                    // A response without a refresh token leaves the stored one in place.
                    val authState = getAuthState()
                    if (exception != null) authState.authorizationException = exception else {
                        authState.lastTokenResponse = tokenResponse
                        authState.authorizationException = null
                        tokenResponse?.refreshToken?.let { authState.refreshToken = it }
                    }
                    saveAuth(authState)
                }

                if (exception != null) throw exception
                AccessTokenResult(getAuthState().accessToken!!, null)
            }
        }.getOrElse { AccessTokenResult("", PidException.from(it)) }

    /**
     * Runs inside synchronized(this), so concurrent first calls build a single service.
     * checkNotNull fails when pidConfig has no browserMatcher, and issuer HTTPS checking stays
     * enabled.
     */
    fun getOrCreateBrowserConnection(): AuthorizationService = synchronized(this) {
        browserConnection ?: run {
            val browserMatcher = pidConfig.browserMatcher
            Preconditions.checkNotNull(browserMatcher, "browserMatcher cannot be null")
            BrowserFallbackAuthorizationService(
                AppContext.application(),
                AppAuthConfiguration.Builder().setBrowserMatcher(browserMatcher)
                    .setConnectionBuilder(DefaultConnectionBuilder.INSTANCE).setSkipIssuerHttpsCheck(false).build()
            ).also { browserConnection = it }
        }
    }

    /**
     * 저장된 유저 정보와 인증 상태를 지우고,
     * revokeOnServer가 true이고 액세스 토큰이 있으면 서버에 리프레시 토큰 폐기를 요청한다.
     */
    suspend fun revokeAccessToken(revokeOnServer: Boolean) {
        // The token is obtained before local state is cleared, because a refresh needs the stored
        // refresh token. That refresh may rotate the refresh token read on the next line.
        val accessToken = if (revokeOnServer) obtainAccessToken(false, null).accessToken else ""
        val refreshToken = getAuthState().refreshToken

        // Loads the stored values and blanks only the refresh token, user id and email before
        // saving them back.
        val values: ContentValues = SessionProviderUtils.loadValues()
        values.put("REFRESH_TOKEN", "")
        values.put("USERID", 0L)
        values.put("EMAIL", "")
        SessionProviderUtils.saveValues(values, true)
        resetAuthState()

        // If obtaining the token failed, accessToken is "" and the server call is skipped, but
        // local state has already been cleared.
        if (!revokeOnServer || accessToken.isEmpty()) return

        runCatching {
            val form = FormBody.Builder()
            // A null refresh token is sent as an empty value, followed by the app info pairs.
            val params = linkedMapOf("client_id" to pidConfig.clientId, "refresh_token" to (refreshToken ?: ""))
            params.putAll(getAppInfoParams())
            for ((key, value) in params) {
                form.add(key, value)
            }

            val requestBuilder = Request.Builder()
            requestBuilder.url(pidConfig.revokeEndpoint.toString())
            val authorization = "Bearer $accessToken"
            requestBuilder.header("Authorization", authorization)
            requestBuilder.post(form.build())
            val revokeRequest = requestBuilder.build()

            val call = AppContext.httpClient().newCall(revokeRequest)
            // Runs as a synchronous call on the current thread.
            val response = call.execute()

            val body = response.body()!!
            val source = body.source()
            val bodyText = try {
                // The charset comes from Content-Type, and UTF-8 is used when it is missing or
                // unknown. Unknown names raise subclasses of IllegalArgumentException, which the
                // inner catch absorbs.
                var charset = Charsets.UTF_8
                val mediaType = body.contentType()
                if (mediaType != null) {
                    try {
                        val charsetName = mediaType.charset()?.name()
                        if (charsetName != null) {
                            charset = Charset.forName(charsetName)
                        }
                    } catch (e: IllegalArgumentException) {
                        // 알 수 없는 charset이면 기본값 사용
                    }
                }
                // A byte-order mark in the body overrides the chosen charset.
                source.readString(Util.bomAwareCharset(source, charset))
            } finally {
                // The finally block closes the source whether or not reading succeeds.
                Util.closeQuietly(source)
            }
            logger.debug(bodyText, null)
        }.onFailure {
            // Any failure in the server call is logged with an empty message and not rethrown, so
            // callers never learn whether the server revoke succeeded.
            logger.error("", it)
        }
    }
}
