package auth.session

import android.content.Context
import android.net.Uri
import kr.co.sysavan.sscore.AppContext
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.browser.BrowserMatcher

/**
 * PID (OpenID Connect) settings, all made from one base URL. The manifest meta-data
 * "pid.base_url", when present, replaces the base (it points sign-in at another machine).
 */
class PidConfig(context: Context, baseUrl: String) {
    val baseUrl: String = runCatching { AppContext.getAppMetaData().getString("pid.base_url") }.getOrNull() ?: baseUrl
    val clientId: String = context.packageName
    val redirectUri: Uri = Uri.parse("${context.packageName}:/pid/oauth2redirect")
    val browserMatcher: BrowserMatcher = AnyBrowserMatcher.INSTANCE
    val revokeEndpoint: Uri = Uri.parse("${this.baseUrl}/oauth2/revoke")

    fun serviceConfiguration() = AuthorizationServiceConfiguration(
        Uri.parse("${baseUrl}/oauth2/authorize"), Uri.parse("${baseUrl}/oauth2/token")
    )
}
