/*
 * Sets up the membership module inside one constructor. It records app and debug details in
 * MembershipHolder, builds the Retrofit services, picks the bundled store and its billing manager,
 * fills the shared request headers, prepares the auth session and builds the use case. Later steps
 * read the static state that earlier steps write, so the order inside init matters.
 */
package membership

import android.content.Context
import android.os.Build
import android.text.format.DateUtils
import app.di.DependencyProvider
import auth.session.AuthSessionManager
import auth.session.PidConfig
import auth.session.PidSetup
import auth.session.PidStartup
import compat.getPackageInfoCompat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kr.co.sysavan.pinkfongid.membership.Google
import kr.co.sysavan.pinkfongid.membership.data.Headers
import kr.co.sysavan.pinkfongid.membership.data.Market
import kr.co.sysavan.pinkfongid.membership.data.source.remote.Api
import kr.co.sysavan.pinkfongid.membership.data.source.remote.membership.MembershipApiService
import kr.co.sysavan.pinkfongid.membership.data.source.remote.product.ProductApiService
import kr.co.sysavan.pinkfongid.membership.data.source.remote.user.UserRemoteImpl
import membership.amazon.AmazonMembershipUseCase
import membership.google.GoogleMembershipUseCase
import membership.usecase.MembershipUseCaseImpl
import membership.user.UserRepository
import oauth.AuthStateHolder

class MembershipInitializer(
    context: Context,
    apiConfig: ClientConfig,
) {
    val packageInfo = context.packageManager.getPackageInfoCompat(context.packageName, 0)

    init {
        MembershipHolder.appPackageName = packageInfo.packageName

        val server = apiConfig.server
        MembershipHolder.isDebug = server.isDebug()

        // Both services come from the same base builder made from apiConfig and differ only in
        // base URL. Constructing again replaces the previous instances held in Api.
        Api.MEMBERSHIP = Api.createBaseRetrofitBuilder(apiConfig)
            .apply { baseUrl(apiConfig.membership.baseUrl) }
            .build()
            .create(MembershipApiService::class.java)
        Api.PRODUCT = Api.createBaseRetrofitBuilder(apiConfig)
            .apply { baseUrl(server.productBaseUrl()) }
            .build()
            .create(ProductApiService::class.java)

        // Pick the store implementation whose classes are bundled with the app.
        val marketContext = context.applicationContext
        val storeClassNames = ArrayList<String>()
        // Amazon is tried first, then Google Play. Market.current is set for each market whose
        // store class resolves, so when both resolve it ends as GOOGLE_PLAY.
        for (market in arrayOf(Market.AMAZON, Market.GOOGLE_PLAY)) {
            val className = try {
                Class.forName(market.storeClassName).name.also { Market.current = market }
            } catch (e: ClassNotFoundException) {
                null
            }
            if (className != null) {
                storeClassNames.add(className)
            }
        }
        // If no bundled store class resolves, construction fails here.
        if (storeClassNames.isEmpty()) {
            throw ClassNotFoundException()
        }
        // Instantiates the first class found in the order above. A missing no-arg constructor, a
        // throwing constructor or a failed cast all surface as IllegalStateException.
        val store = try {
            Class.forName(storeClassNames.first()).getConstructor().newInstance() as Google
        } catch (e: Exception) {
            throw IllegalStateException()
        }
        // The store's manager class needs a constructor that takes a Context, and its instance
        // must be a BillingApi.
        Market.INSTANCE = store.marketManagerClass
            .getConstructor(Context::class.java)
            .newInstance(marketContext.applicationContext) as BillingApi

        // Common request headers describing the app and the device.
        Headers.params.clear()
        // The timezone header is this zone's current offset in whole hours, truncated toward zero.
        // An offset of 19,800,000 ms gives 5, and -12,600,000 ms gives -3, so half-hour zones lose
        // their minutes.
        val zone = TimeZone.getDefault()
        Headers.params.putAll(
            mapOf(
                "pfm-app_ver" to packageInfo.versionName.toString(),
                "pfm-app_pkg_name" to packageInfo.packageName,
                "pfm-lang" to Locale.getDefault().language,
                "pfm-country" to Locale.getDefault().country,
                "pfm-timezone" to (zone.getOffset(Calendar.getInstance(zone).timeInMillis) / DateUtils.HOUR_IN_MILLIS).toString(),
                "pfm-os" to "android",
                "pfm-os_ver" to Build.VERSION.SDK_INT.toString(),
            ),
        )

        val authContext = context.applicationContext
        // Uses the same server.isDebug() flag that is stored in MembershipHolder. pidConfig is
        // assigned before the auth state because the fresh state below is built from its service
        // configuration.
        AuthSessionManager.pidConfig = when (server.isDebug()) {
            true -> PidConfig(authContext.applicationContext, "https://pid-test.membership.example")
            false -> PidConfig(authContext.applicationContext, "https://pid.membership.example")
        }
        AuthSessionManager.setup()
        val authStateRef = AuthSessionManager.authStateRef
        // Only fills an empty reference, so a state already held in memory is kept.
        if (authStateRef.get() == null) {
            // Restore the persisted auth state, or start a fresh one from the configuration.
            val stored = AuthSessionManager.prefs.getString("state", null)
            val restored = stored?.let { json ->
                runCatching { AuthStateHolder.jsonDeserialize(json) }
                    .also {
                        // A stored value that fails to deserialize is logged and treated as
                        // absent, so a fresh state replaces it.
                        if (it.exceptionOrNull() != null) {
                            AuthSessionManager.logger.e("Failed to deserialize stored auth state - discarding", null)
                        }
                    }
                    .getOrNull()
            }
            authStateRef.set(restored ?: AuthStateHolder(AuthSessionManager.pidConfig.serviceConfiguration()))
        }
        // PidSetup blocks the constructing thread until it completes. PidStartup is launched in
        // the session scope and is not awaited.
        runBlocking { PidSetup().run() }
        AuthSessionManager.scope.launch { PidStartup().run() }
        // Must be set before the use cases below, because each UserRemoteImpl is given
        // MembershipHolder.authSession.
        MembershipHolder.authSession = AuthSessionManager

        val useCaseContext = context.applicationContext
        // The use case follows Market.current, and any other market value throws before a use case
        // is stored.
        val marketUseCase = when (Market.current) {
            Market.GOOGLE_PLAY -> GoogleMembershipUseCase(
                DependencyProvider.provideLocalDataSource(useCaseContext),
                DependencyProvider.provideRemoteDataSource(),
                UserRepository(UserRemoteImpl(MembershipHolder.authSession)),
            )
            Market.AMAZON -> AmazonMembershipUseCase(
                DependencyProvider.provideLocalDataSource(useCaseContext),
                DependencyProvider.provideRemoteDataSource(),
                UserRepository(UserRemoteImpl(MembershipHolder.authSession)),
            )
            else -> throw IllegalStateException("Market not found when initialize membership usecase")
        }
        MembershipHolder.useCase = MembershipUseCaseImpl(
            marketUseCase,
            DependencyProvider.provideProductUseCase(context.applicationContext),
        )
    }

}
