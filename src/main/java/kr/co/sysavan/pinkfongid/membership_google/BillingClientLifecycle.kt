/*
 * Connects the app to the Play billing service, queries and checks existing purchases, and starts
 * purchase flows, with much of the client's connection, feature-check and launch logic carried out
 * directly on the client's fields. One shared instance comes from getInstance and is driven by
 * lifecycle callbacks: onCreate builds a client and connects, onStart reconnects when the client's
 * state field is 0, and onDestroy cancels the coroutine scope and closes the client. Setup results
 * arrive in n, which launches queryPurchases on success; purchase updates arrive in o, which runs
 * processPurchases and hands the result to a launchBillingFlow call waiting on the purchaseUpdates
 * channel. billingClient is lateinit, so onCreate must run before any other method touches it.
 */
package kr.co.sysavan.pinkfongid.membership_google

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.c3_2
import com.google.android.gms.internal.play_billing.k2_2
import com.google.android.gms.internal.play_billing.n2_2
import com.google.android.gms.internal.play_billing.q2_2
import com.google.android.gms.internal.play_billing.r_2
import config.BillingConfig
import f.k0_2
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import logging.Loggers
import membership.PurchaseResult
import billing.a0_2
import billing.b0_2
import billing.b_2
import billing.c_2
import billing.d0_2
import billing.e_2
import billing.f0_2
import billing.g_2
import billing.h0_2
import billing.i_2
import billing.k_2
import billing.l_2
import billing.u_2
import billing.v_2
import billing.y_2

/**
 * Maintains a connection to Google Play Billing and processes the purchases it reports.
 */
class BillingClientLifecycle(
    private val application: Application,
) : DefaultLifecycleObserver, v_2, e_2 {
    companion object : coroutine.LifecycleCompanion {
        @Volatile
        @JvmField
        var INSTANCE: BillingClientLifecycle? = null

        /**
         * Double-checked locking: the volatile read skips the lock once INSTANCE is set, and the
         * second check inside synchronized stops two threads that both saw null from creating two
         * instances. Once an instance exists, the application passed on later calls is ignored.
         */
        fun getInstance(application: Application) =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingClientLifecycle(application).also { INSTANCE = it }
            }
    }

    /**
     * The BillingClient is created in [c] and its connection is ended in [b].
     */
    private lateinit var billingClient: c_2

    /**
     * Scope for processing the purchases from queryPurchases and purchase updates.
     * Only cancelled when this instance is released in [b].
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Queries the in-app purchases and, when supported, the subscriptions.
     * Only successful results are put into the map.
     */
    suspend fun queryPurchaseMap(): HashMap<String, u_2> {
        // Keyed by product type; a type whose query reports a nonzero code is left out, so an
        // empty map means the in-app query failed and subscriptions either failed or were not
        // queried.
        val map = HashMap<String, u_2>()
        val inAppParams = p6.d_2(3)
        inAppParams.b = "inapp"
        // inApp.a.a is compared with 0, the same success code that n and o test on a billing
        // result.
        val inApp = d7.a_2.w(billingClient, l_2(inAppParams)) as u_2
        if (inApp.a.a == 0) {
            map["inapp"] = inApp
        }

        // isSubscriptionSupported2 can start a reconnect as a side effect and then returns whether
        // an attempt was made, so the subscription query may still run before that attempt has
        // finished.
        if (!isSubscriptionSupported2()) {
            return map
        }

        val subsParams = p6.d_2(3)
        subsParams.b = "subs"
        val sub = d7.a_2.w(billingClient, l_2(subsParams)) as u_2
        if (sub.a.a == 0) {
            map["subs"] = sub
        }

        return map
    }

    /**
     * Reset to its initial value when billing setup succeeds.
     */
    private var reconnectDelayMs = 1000L

    /**
     * Delivers purchase updates to a pending [launchBillingFlow].
     */
    private val purchaseUpdates = Channel<PurchaseResult>()

    /**
     * Creates a fresh client on every call, replacing any previous one in billingClient, then
     * starts connecting; the setup outcome reaches n.
     */
    override fun onCreate(owner: LifecycleOwner) {
        // The BillingClient can't be reused once its connection has ended,
        // so a new instance is created here and connected.
        val applicationContext =
            application.applicationContext
                ?: throw IllegalArgumentException("Please provide a valid Context.")
        billingClient = c_2(applicationContext, this)
        connectToBillingService()
    }

    /**
     * Cancels the purchase processing and ends the connection to the billing service.
     *
     * @param owner the LifecycleOwner which owns this observer
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Cancelling a scope is permanent. Coroutines launched in this scope afterwards, including
        // those from n and processPurchases, do not run, even if onCreate creates a new client later.
        scope.cancel()
        // The shutdown steps run only when billingClient.a() is true; otherwise the client and its
        // state field are left unchanged, and onStart's state check keeps its previous value.
        if (billingClient.a()) {
            val client = billingClient
            (client.f as b_2).b(f0_2.c(12))
            try {
                if (client.d != null) {
                    client.d.a()
                }
                if (client.h != null) {
                    val connection = client.h
                    // H is cleared and G is set while holding F, so other code that locks F never
                    // sees one of them changed without the other.
                    synchronized(connection.F) {
                        connection.H = null
                        connection.G = true
                    }
                }
                // Unbinding needs both h and g; h is nulled afterwards so the same connection is
                // not unbound a second time.
                if (client.h != null && client.g != null) {
                    r_2.d("BillingClient", "Unbinding from service.")
                    client.e.unbindService(client.h)
                    client.h = null
                }
                client.g = null
                val executor = client.u
                if (executor != null) {
                    // shutdownNow interrupts running tasks instead of waiting for them; the
                    // executor reference is dropped so it is not shut down again.
                    executor.shutdownNow()
                    client.u = null
                }
            } catch (e: Exception) {
                r_2.f("BillingClient", "There was an exception while ending connection!", e)
            } finally {
                // This runs in finally, so the client ends up closed even if unbinding throws.
                // connectToBillingService then refuses to reuse it and onCreate must create a new one.
                client.a = 3
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Reconnects when the client is disconnected.
     *
     * @param owner the LifecycleOwner which owns this observer
     */
    override fun onStart(owner: LifecycleOwner) {
        // State 0 is what connectToBillingService leaves after a failed bind, so returning to the
        // foreground retries it; other states, including 1 set while a bind is under way and 3 set
        // by onDestroy, are skipped.
        if (billingClient.a == 0) {
            connectToBillingService()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    /**
     * BillingClient state listener. This is called after the connection attempt finishes.
     *
     * @param billingResult the result of the connection attempt
     */
    override fun n(billingResult: k_2) {
        // billingResult.a is the response code and b the debug message, as the log line below
        // shows.
        val responseCode = billingResult.a
        val debugMessage = billingResult.b
        // Logging is wrapped in runCatching so an exception from Loggers cannot break the billing
        // callback.
        runCatching {
            Loggers.get("Membership").debug("onBillingSetupFinished: $responseCode $debugMessage", null)
        }

        // Only code 0 triggers the purchase query; after onDestroy has cancelled the scope, launch
        // starts nothing.
        if (responseCode == 0) {
            reconnectDelayMs = 1000L // Reset the delay
            scope.launch {
                queryPurchases()
            }
        }
    }

    /**
     * This method is called by the Google Play Billing Library when new purchases are detected.
     *
     * @param billingResult the result of a purchase
     * @param purchases a list of purchases
     */
    override fun o(
        billingResult: k_2,
        purchases: List<Purchase>?,
    ) {
        val responseCode = billingResult.a
        val debugMessage = billingResult.b
        runCatching {
            Loggers.get("Membership").debug("onPurchasesUpdated: $responseCode $debugMessage", null)
        }

        // Purchases are processed only on code 0, but every update, success or error, is still
        // offered to purchaseUpdates below.
        when (responseCode) {
            0 -> {
                processPurchases(purchases)
            }
        }
        // purchaseUpdates is a rendezvous channel, so trySend succeeds only while a
        // launchBillingFlow call is suspended in receive; with no waiter the update is dropped,
        // not queued.
        purchaseUpdates.trySend(PurchaseResult(billingResult, purchases))
    }

    /**
     * Verifies the signatures of the purchased, not yet acknowledged purchases and
     * processes their purchase tokens.
     */
    fun processPurchases(purchases: List<Purchase>?) {
        runCatching {
            Loggers.get("Membership").debug("acknowledgePurchase: ${purchases?.size ?: "null"} purchase(s)", null)
        }
        // Null and empty lists end here after logging, with nothing verified or launched.
        if (purchases.isNullOrEmpty()) {
            runCatching {
                Loggers.get("Membership").debug("onPurchasesUpdated: null purchase list", null)
            }
            return
        }
        // A purchase passes only if it is in the purchased state, its signature verifies against
        // BillingConfig's key, and its JSON acknowledged flag is false; a missing acknowledged
        // field defaults to true and so excludes the purchase.
        val validPurchases =
            purchases.filter {
                // A raw purchase state of 4 means pending, anything else purchased.
                val purchaseState =
                    if (it.c.optInt("purchaseState", 1) != 4) {
                        Purchase.PurchaseState.PURCHASED
                    } else {
                        Purchase.PurchaseState.PENDING
                    }
                // The && short-circuits, so pending purchases skip signature verification
                // entirely.
                val isSignatureValid =
                    purchaseState == Purchase.PurchaseState.PURCHASED &&
                        run verify@{
                            val signedData = it.a
                            val signature = it.b
                            val base64PublicKey = BillingConfig.BASE_64_ENCODED_PUBLIC_KEY
                            // An empty signed payload, configured key or signature fails the
                            // purchase before any decoding is tried.
                            if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) ||
                                TextUtils.isEmpty(signature)
                            ) {
                                Log.w("IABUtil/Security", "Purchase verification failed: missing data.")
                                return@verify false
                            }
                            val key: PublicKey =
                                try {
                                    // The key is Base64-decoded and parsed as an X.509-encoded RSA
                                    // public key; an InvalidKeySpecException becomes an
                                    // IOException that nothing in this filter catches, so a
                                    // malformed configured key makes processPurchases throw to its
                                    // caller instead of rejecting a single purchase.
                                    val decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT)
                                    KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
                                } catch (e: NoSuchAlgorithmException) {
                                    throw RuntimeException(e)
                                } catch (e: InvalidKeySpecException) {
                                    val message = "Invalid key specification: $e"
                                    Log.w("IABUtil/Security", message)
                                    throw IOException(message)
                                }
                            val signatureBytes =
                                try {
                                    // A malformed Base64 signature fails only this purchase.
                                    Base64.decode(signature, Base64.DEFAULT)
                                } catch (e: IllegalArgumentException) {
                                    Log.w("IABUtil/Security", "Base64 decoding failed.")
                                    return@verify false
                                }
                            val failureMessage =
                                try {
                                    // SHA1withRSA checks the signature over the UTF-8 bytes of
                                    // it.a; both true and false leave the verify block directly,
                                    // so the lines after this try run only when an
                                    // InvalidKeyException or SignatureException was caught.
                                    val verifier = Signature.getInstance("SHA1withRSA")
                                    verifier.initVerify(key)
                                    verifier.update(signedData.toByteArray(Charsets.UTF_8))
                                    if (!verifier.verify(signatureBytes)) {
                                        Log.w("IABUtil/Security", "Signature verification failed...")
                                        return@verify false
                                    }
                                    return@verify true
                                } catch (e: NoSuchAlgorithmException) {
                                    throw RuntimeException(e)
                                } catch (e: InvalidKeyException) {
                                    "Invalid key specification."
                                } catch (e: SignatureException) {
                                    "Signature exception."
                                }
                            // The caught exception's message is logged and the purchase is
                            // rejected.
                            Log.w("IABUtil/Security", failureMessage)
                            false
                        }
                // Example: purchaseState 0 with a valid signature and "acknowledged": false
                // passes; the same purchase with "acknowledged": true, or with purchaseState 4, is
                // dropped.
                isSignatureValid &&
                    purchaseState == Purchase.PurchaseState.PURCHASED &&
                    !(it.c.optBoolean("acknowledged", true))
            }

        // Nothing further happens when no purchase passes the filter.
        if (validPurchases.isEmpty()) {
            return
        }
        val tokens = mutableListOf<String>()
        for (purchase in validPurchases) {
            // b() is collected from each passing purchase; consumePurchase passes the same b()
            // value as its consume parameter.
            tokens += purchase.b()
        }
        scope.launch {
            runCatching {
                Loggers.get("Membership").debug("acknowledgeNonConsumablePurchases: ${tokens.size} token(s)", null)
            }
        }
    }

    /**
     * Queries the purchase history of in-app items and, when supported, subscriptions.
     */
    suspend fun queryPurchaseHistory(): HashMap<String, Any?> {
        // Unlike queryPurchaseMap, each result is stored whatever its response code, so callers
        // must inspect the values themselves; the value returned by d7.a_2.v goes into the map as
        // is.
        val purchaseMap = HashMap<String, Any?>()
        val inAppParams = l_2(0)
        inAppParams.a = "inapp"
        val inApp = d7.a_2.v(billingClient, t2.a_2(inAppParams))
        purchaseMap["inapp"] = inApp

        // subs is added only when isSubscriptionSupported2 returns true, and that call can also
        // start a reconnect.
        if (isSubscriptionSupported2()) {
            val subsParams = l_2(0)
            subsParams.a = "subs"
            val sub = d7.a_2.v(billingClient, t2.a_2(subsParams))
            purchaseMap["subs"] = sub
        }

        runCatching {
            Loggers.get("Membership").debug("full query purchase history $purchaseMap", null)
        }

        return purchaseMap
    }

    /**
     * Determine if subscriptions are supported on current client.
     * Reconnects when the service is disconnected and returns the result of that attempt.
     */
    fun isSubscriptionSupported2(): Boolean {
        // result comes from one of two sources: when client.a() is false a fixed h0_2.j is used
        // without asking the service; otherwise it depends only on the client's i flag, h0_2.i
        // when set and h0_2.l when not.
        val client = billingClient
        val result: k_2
        if (!client.a()) {
            result = h0_2.j
            // Nonzero results go to client.f's a method and zero ones to its b method, the same
            // split the branch below uses.
            if (result.a != 0) {
                (client.f as b_2).a(f0_2.b(2, 5, result))
            } else {
                (client.f as b_2).b(f0_2.c(5))
            }
        } else {
            result = if (client.i) h0_2.i else h0_2.l
            // Logging payload for the subscriptions feature check.
            if (result.a != 0) {
                // The payload carries the result's code and message plus the fixed numbers 9, 5
                // and 2; if building it throws, the exception is logged and null is passed on
                // instead.
                val payload =
                    try {
                        val builder = k2_2.s()
                        val resultBuilder = q2_2.r()
                        val code = result.a
                        resultBuilder.e()
                        q2_2.o(resultBuilder.G as q2_2, code)
                        val message = result.b
                        resultBuilder.e()
                        q2_2.p(resultBuilder.G as q2_2, message)
                        resultBuilder.e()
                        q2_2.q(resultBuilder.G as q2_2, 9)
                        builder.e()
                        k2_2.p(builder.G as k2_2, resultBuilder.b() as q2_2)
                        builder.e()
                        k2_2.r(builder.G as k2_2, 5)
                        val featureBuilder = c3_2.p()
                        featureBuilder.e()
                        c3_2.o(featureBuilder.G as c3_2, 2)
                        val feature = featureBuilder.b() as c3_2
                        builder.e()
                        k2_2.q(builder.G as k2_2, feature)
                        builder.b() as k2_2
                    } catch (e: Exception) {
                        r_2.f("BillingLogger", "Unable to create logging payload", e)
                        null
                    }
                (client.f as b_2).a(payload)
            } else {
                // On success a shorter payload with only 5 and 2 is built, again falling back to
                // null when building throws.
                val payload =
                    try {
                        val builder = n2_2.q()
                        builder.e()
                        n2_2.p(builder.G as n2_2, 5)
                        val featureBuilder = c3_2.p()
                        featureBuilder.e()
                        c3_2.o(featureBuilder.G as c3_2, 2)
                        val feature = featureBuilder.b() as c3_2
                        builder.e()
                        n2_2.o(builder.G as n2_2, feature)
                        builder.b() as n2_2
                    } catch (e: Exception) {
                        r_2.f("BillingLogger", "Unable to create logging payload", e)
                        null
                    }
                (client.f as b_2).b(payload)
            }
        }
        val responseCode = result.a
        val debugMessage = result.b
        // -1 hands the answer to connectToBillingService, which returns false only when
        // billingClient.a() is already true, so -1 yields true whenever an attempt is made, before
        // that attempt has finished; 0 means supported; every other code is logged and means
        // unsupported.
        val succeeded =
            when (responseCode) {
                -1 -> connectToBillingService()
                0 -> true
                else -> {
                    runCatching {
                        Loggers.get("Membership").debug("isSubscriptionSupported( } detail: $debugMessage", null)
                    }
                    false
                }
            }
        return succeeded
    }

    /**
     * Queries the existing purchases and processes them.
     * Returns null when the client isn't ready or nothing was found.
     */
    suspend fun queryPurchases(): Map<String, u_2>? {
        // A null here cannot be told apart from the null returned when both queries fail.
        if (!billingClient.a()) {
            return null
        }

        val map = queryPurchaseMap()
        if (map.isEmpty()) {
            return null
        }

        // The in-app and subscription lists are merged so both are checked in a single
        // processPurchases pass.
        val purchaseList = ArrayList<Purchase>()
        for (result in map.values) {
            purchaseList.addAll(result.b)
        }

        // An empty merged list is only logged; processPurchases still runs and returns at once on
        // it.
        if (purchaseList.isEmpty()) {
            runCatching {
                Loggers.get("Membership").debug("queryPurchases: null purchase list", null)
            }
        }

        processPurchases(purchaseList)

        // The unfiltered map is returned, so callers also see pending and already acknowledged
        // purchases.
        return map
    }

    /**
     * Start a purchase flow and wait for the next purchase update.
     */
    suspend fun launchBillingFlow(
        activity: Activity,
        params: i_2,
    ): PurchaseResult {
        runCatching {
            Loggers.get("Membership").debug("launchBillingFlow start", null)
        }
        // A client where a() is false is only logged here; the checks below turn that case into an
        // error result.
        if (!billingClient.a()) {
            runCatching {
                Loggers.get("Membership").debug("launchBillingFlow: BillingClient is not ready", null)
            }
        }
        val client = billingClient
        // The block produces a billing result that is only logged; whatever it returns, the method
        // still goes on to wait for a purchase update.
        val billingResult: k_2 =
            run launch@{
                // If client.d or its H is null the flow stops with h0_2.r, before even the a()
                // check.
                if (client.d == null || client.d.H == null) {
                    val result = h0_2.r
                    (client.f as b_2).a(f0_2.b(12, 2, result))
                    return@launch result
                }
                // This and each later early return records the failure through client.f's a method
                // with its own first number (2, 9, 18, 19, 20, 21, 25), passes the result to
                // client.c and yields it as billingResult.
                if (!client.a()) {
                    val result = h0_2.j
                    (client.f as b_2).a(f0_2.b(2, 2, result))
                    client.c(result)
                    return@launch result
                }

                val productDetailsParamsList = ArrayList<Any?>()
                // params.g and params.f are cast to concrete list types; any other runtime type
                // throws ClassCastException.
                productDetailsParamsList.addAll(params.g as ArrayList<*>)
                val productDetailsParams = params.f as com.google.android.gms.internal.play_billing.f_2
                val extraParams = params.e as androidx.activity.result.i_2
                val isOfferPersonalized = params.c

                val listIterator = productDetailsParamsList.iterator()
                if (listIterator.hasNext()) listIterator.next()
                val paramsIterator = productDetailsParams.iterator()
                // params.f must hold at least one element: with none, null is cast to the non-null
                // g_2 and the cast throws. The first element's id and type become productId and
                // skuType for the launch call.
                val firstParams = (if (paramsIterator.hasNext()) paramsIterator.next() else null) as g_2
                val partnerSkuDetails = firstParams.a
                val productId = partnerSkuDetails.c
                val skuType = partnerSkuDetails.d

                // A subscription purchase stops here when the client's i flag is clear, the same
                // flag isSubscriptionSupported2 reads.
                if (skuType == "subs" && !client.i) {
                    r_2.e("BillingClient", "Current client doesn't support subscriptions.")
                    val result = h0_2.l
                    (client.f as b_2).a(f0_2.b(9, 2, result))
                    client.c(result)
                    return@launch result
                }

                // Whether any extra parameters are set
                val intentParams =
                    if (params.a != null || params.b != null || extraParams.J as String? != null ||
                        extraParams.i() != 0 || extraParams.k() != 0 ||
                        isOfferPersonalized || params.d
                    ) {
                        1
                    } else {
                        0
                    }

                // The k flag gates any extra parameter and also chooses the bundle-based launch
                // path below.
                if (intentParams != 0 && !client.k) {
                    r_2.e("BillingClient", "Current client doesn't support extra params for buy intent.")
                    val result = h0_2.f
                    (client.f as b_2).a(f0_2.b(18, 2, result))
                    client.c(result)
                    return@launch result
                }

                if (productDetailsParamsList.size > 1 && !client.o) {
                    r_2.e("BillingClient", "Current client doesn't support multi-item purchases.")
                    val result = h0_2.n
                    (client.f as b_2).a(f0_2.b(19, 2, result))
                    client.c(result)
                    return@launch result
                }

                // Past this check, a non-empty productDetailsParams implies client.p is true.
                if (!productDetailsParams.isEmpty() && !client.p) {
                    r_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                    val result = h0_2.p
                    (client.f as b_2).a(f0_2.b(20, 2, result))
                    client.c(result)
                    return@launch result
                }

                val future: Future<*>?
                val failureCode: Int
                // k picks between a launch call carrying an options bundle (failure code 78) and a
                // plain one with only id and type (failure code 80).
                if (client.k) {
                    val enablePendingPurchases = client.l
                    val enableAlternativeBilling = client.t
                    val extraOptionsBundle = Bundle()
                    extraOptionsBundle.putString("playBillingLibraryVersion", client.b)

                    // k() takes precedence over i(); when both are 0 no prorationMode key is
                    // written.
                    if (extraParams.k() != 0) {
                        extraOptionsBundle.putInt("prorationMode", extraParams.k())
                    } else if (extraParams.i() != 0) {
                        extraOptionsBundle.putInt("prorationMode", extraParams.i())
                    }
                    if (!TextUtils.isEmpty(params.a)) {
                        extraOptionsBundle.putString("accountId", params.a)
                    }
                    if (!TextUtils.isEmpty(params.b)) {
                        extraOptionsBundle.putString("obfuscatedProfileId", params.b)
                    }
                    if (params.d) {
                        extraOptionsBundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extraOptionsBundle.putStringArrayList(
                            "skusToReplace",
                            ArrayList<String?>(Arrays.asList(*arrayOf<String?>(null))),
                        )
                    }
                    if (!TextUtils.isEmpty(extraParams.I as String?)) {
                        extraOptionsBundle.putString("oldSkuPurchaseToken", extraParams.I as String?)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extraOptionsBundle.putString("oldSkuPurchaseId", null)
                    }
                    if (!TextUtils.isEmpty(extraParams.J as String?)) {
                        extraOptionsBundle.putString("originalExternalTransactionId", extraParams.J as String?)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extraOptionsBundle.putString("paymentsPurchaseParams", null)
                    }
                    if (enablePendingPurchases) {
                        extraOptionsBundle.putBoolean("enablePendingPurchases", true)
                    }
                    if (enableAlternativeBilling) {
                        extraOptionsBundle.putBoolean("enableAlternativeBilling", true)
                    }
                    if (productDetailsParamsList.isNotEmpty()) {
                        val skuDetailsTokens = ArrayList<String>()
                        ArrayList<String>()
                        ArrayList<String>()
                        ArrayList<String>()
                        ArrayList<String>()
                        val skuIterator = productDetailsParamsList.iterator()
                        if (skuIterator.hasNext()) {
                            skuIterator.next()
                            throw NullPointerException()
                        }
                        if (skuDetailsTokens.isNotEmpty()) {
                            extraOptionsBundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                        }
                        if (productDetailsParamsList.size > 1) {
                            val additionalSkus = ArrayList<String>(productDetailsParamsList.size - 1)
                            val additionalSkuTypes = ArrayList<String>(productDetailsParamsList.size - 1)
                            if (1 < productDetailsParamsList.size) {
                                productDetailsParamsList[1]
                                throw NullPointerException()
                            }
                            extraOptionsBundle.putStringArrayList("additionalSkus", additionalSkus)
                            extraOptionsBundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                        }
                    } else {
                        // Each entry's b goes into SKU_OFFER_ID_TOKEN_LIST, and entries after the
                        // first also add their id and type to additionalSkus and
                        // additionalSkuTypes. Example: entries A and B give offer tokens [A.b,
                        // B.b], additionalSkus [B.a.c] and additionalSkuTypes [B.a.d].
                        val additionalProductIds = ArrayList<String>(productDetailsParams.size - 1)
                        val additionalSkuTypes = ArrayList<String>(productDetailsParams.size - 1)
                        val extraSkuIds = ArrayList<String>()
                        val extraOfferTokens = ArrayList<String>()
                        val additionalOfferTokens = ArrayList<String>()

                        for (productParamsIndex in 0 until productDetailsParams.size) {
                            val productParams = productDetailsParams[productParamsIndex] as g_2
                            val skuDetails = productParams.a
                            // skuDetails.f is added only when non-empty and g only when not empty,
                            // so those two lists can be shorter than the entry list.
                            if (skuDetails.f.isNotEmpty()) {
                                extraSkuIds.add(skuDetails.f)
                            }
                            extraOfferTokens.add(productParams.b)
                            if (!TextUtils.isEmpty(skuDetails.g)) {
                                additionalOfferTokens.add(skuDetails.g)
                            }
                            if (productParamsIndex > 0) {
                                // For items at index > 0, the product ID and type are added as well.
                                additionalProductIds.add(
                                    (productDetailsParams[productParamsIndex] as g_2).a.c,
                                )
                                additionalSkuTypes.add((productDetailsParams[productParamsIndex] as g_2).a.d)
                            }
                        }

                        // This key is written on every pass through this branch, so the check
                        // below then depends on client.m.
                        extraOptionsBundle.putStringArrayList(
                            "SKU_OFFER_ID_TOKEN_LIST",
                            extraOfferTokens,
                        )

                        if (extraSkuIds.isNotEmpty()) {
                            extraOptionsBundle.putStringArrayList("skuDetailsTokens", extraSkuIds)
                        }

                        if (additionalOfferTokens.isNotEmpty()) {
                            extraOptionsBundle.putStringArrayList(
                                "SKU_SERIALIZED_DOCID_LIST",
                                additionalOfferTokens,
                            )
                        }

                        if (additionalProductIds.isNotEmpty()) {
                            extraOptionsBundle.putStringArrayList("additionalSkus", additionalProductIds)

                            extraOptionsBundle.putStringArrayList(
                                "additionalSkuTypes",
                                additionalSkuTypes,
                            )
                        }
                    }

                    // An offer token list on a client whose m flag is clear ends the flow with
                    // h0_2.o and code 21.
                    if (extraOptionsBundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                        val result = h0_2.o
                        (client.f as b_2).a(f0_2.b(21, 2, result))
                        client.c(result)
                        return@launch result
                    }

                    // Extract skuPackageName from skuDetails, if it exists
                    val hasSkuPackageName =
                        if (!TextUtils.isEmpty(partnerSkuDetails.b.optString("packageName"))) {
                            extraOptionsBundle.putString(
                                "skuPackageName",
                                partnerSkuDetails.b.optString("packageName"),
                            )
                            true
                        } else {
                            false
                        }
                    if (!TextUtils.isEmpty(null)) {
                        extraOptionsBundle.putString("accountName", null)
                    }

                    // Get proxyPackage if it exists in the activity intent and add it to the extra params.
                    val activityIntent = activity.intent
                    // A null activity intent is only logged, and the proxy keys are then left out
                    // of the bundle.
                    if (activityIntent == null) {
                        r_2.e("BillingClient", "Activity's intent is null.")
                    } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                        val proxyPackageName = activityIntent.getStringExtra("PROXY_PACKAGE")
                        extraOptionsBundle.putString("proxyPackage", proxyPackageName)

                        // versionName is read from the installed proxy package; a missing package
                        // is recorded as the text "package not found" instead of failing the
                        // launch.
                        try {
                            extraOptionsBundle.putString(
                                "proxyPackageVersion",
                                client.e.packageManager.getPackageInfo(
                                    proxyPackageName!!,
                                    0,
                                ).versionName,
                            )
                        } catch (e: PackageManager.NameNotFoundException) {
                            extraOptionsBundle.putString("proxyPackageVersion", "package not found")
                        }
                    }

                    // By this point productDetailsParams is non-empty (the first-element cast
                    // threw otherwise) and client.p is true (the earlier check returned
                    // otherwise), so 17 is chosen here.
                    val api =
                        if (client.p && !productDetailsParams.isEmpty()) {
                            17
                        } else if (client.n && hasSkuPackageName) {
                            15
                        } else if (client.l) {
                            9
                        } else {
                            6
                        }
                    // The launch runs through client.f with a 5000 ms bound, and the same 5000 ms
                    // bound is applied again when waiting on the returned future.
                    future =
                        client.f(
                            a0_2(client, api, productId, skuType, params, extraOptionsBundle),
                            5000L,
                            null,
                            client.c,
                        )
                    failureCode = 78
                } else {
                    future = client.f(b0_2(client, productId, skuType, 4), 5000L, null, client.c)
                    failureCode = 80
                }

                try {
                    // A null future means the task was not scheduled; the flow ends with h0_2.j
                    // and code 25.
                    if (future == null) {
                        val result = h0_2.j
                        (client.f as b_2).a(f0_2.b(25, 2, result))
                        client.c(result)
                        return@launch result
                    }
                    val result = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                    val responseCode = r_2.a(result, "BillingClient")
                    val debugMessage = r_2.c(result, "BillingClient")

                    // A nonzero code in the returned Bundle is recorded with 23 when a Bundle came
                    // back, else with the branch's failure code (78 or 80), and returned as
                    // h0_2.a(code, message).
                    if (responseCode != 0) {
                        r_2.e("BillingClient", "Unable to buy item, Error response code: $responseCode")
                        val errorResult = h0_2.a(responseCode, debugMessage)
                        (client.f as b_2).a(f0_2.b(if (result != null) 23 else failureCode, 2, errorResult))
                        client.c(errorResult)
                        return@launch errorResult
                    }

                    // On success the BUY_INTENT PendingIntent from the Bundle is forwarded in an
                    // Intent that starts ProxyBillingActivity from the given activity; the block
                    // then yields h0_2.i.
                    val intent = Intent(activity, ProxyBillingActivity::class.java)
                    intent.putExtra("BUY_INTENT", result!!.getParcelable<PendingIntent>("BUY_INTENT"))
                    activity.startActivity(intent)
                } catch (e: TimeoutException) {
                    r_2.f(
                        "BillingClient",
                        "Time out while launching billing flow. Try to reconnect",
                        e,
                    )
                    val timeoutResult = h0_2.k
                    (client.f as b_2).a(f0_2.b(4, 2, timeoutResult))
                    client.c(timeoutResult)
                    return@launch timeoutResult
                } catch (e: CancellationException) {
                    r_2.f(
                        "BillingClient",
                        "Time out while launching billing flow. Try to reconnect",
                        e,
                    )
                    val timeoutResult = h0_2.k
                    (client.f as b_2).a(f0_2.b(4, 2, timeoutResult))
                    client.c(timeoutResult)
                    return@launch timeoutResult
                } catch (e: Exception) {
                    r_2.f(
                        "BillingClient",
                        "Exception while launching billing flow. Try to reconnect",
                        e,
                    )
                    val disconnectedResult = h0_2.j
                    (client.f as b_2).a(f0_2.b(5, 2, disconnectedResult))
                    client.c(disconnectedResult)
                    return@launch disconnectedResult
                }
                h0_2.i
            }
        runCatching {
            Loggers.get("Membership").debug(
                "launchBillingFlow: BillingResponse ${billingResult.a} ${billingResult.b}",
                null,
            )
        }
        // Suspends until o sends the next update, which becomes the return value; this wait has no
        // timeout and happens even when billingResult above was an error.
        return purchaseUpdates.receive()
    }

    /**
     * Query Google Play Billing for available products.
     */
    suspend fun queryProductDetails(params: y_2): Any? {
        runCatching {
            Loggers.get("Membership").debug("queryProductDetails", null)
        }

        val client = billingClient
        // The deferred is handed to the k0_2 listener and the method returns whatever value
        // completes it; each failure branch below calls listener.N with the error result and an
        // empty list.
        val deferred = CompletableDeferred<Any?>()
        val listener = k0_2(12, deferred)
        if (!client.a()) {
            val result = h0_2.j
            (client.f as b_2).a(f0_2.b(2, 7, result))
            listener.N(result, ArrayList<Any?>())
        } else if (!client.p) {
            r_2.e("BillingClient", "Querying product details is not supported.")
            val result = h0_2.p
            (client.f as b_2).a(f0_2.b(20, 7, result))
            listener.N(result, ArrayList<Any?>())
        } else if (client.f(
                b0_2(client, params, listener, 3),
                30000L,
                androidx.appcompat.widget.j_2(client, listener, 10),
                client.b(),
            ) == null
        ) {
            val result = client.d()
            (client.f as b_2).a(f0_2.b(25, 7, result))
            listener.N(result, ArrayList<Any?>())
        }
        return deferred.await()
    }

    /**
     * Consumes the in-app purchase whose products contain the given id.
     * Returns the consume result, or null if no such purchase was found.
     */
    suspend fun consumePurchase(token: String?): Any? {
        // queryPurchases runs first, so every consume also re-queries and re-checks all current
        // purchases; its null (a() false or both queries failed) ends this call with null.
        val purchaseMap = queryPurchases() ?: return null
        val inApp = purchaseMap["inapp"]
        // Only in-app purchases are searched, and the first whose a() contains token is used, so a
        // subscription never matches.
        val purchase = inApp?.b?.firstOrNull { it.a().contains(token) }

        if (purchase != null) {
            // A null b() skips the consume and falls through to return null.
            purchase.b()?.let {
                val consumeParams = l_2(0)
                consumeParams.a = it

                val client = billingClient
                val deferred = CompletableDeferred<Any?>()
                // As in queryProductDetails, a client where a() is false or an unscheduled task
                // reports its error through listener.b with consumeParams.a; otherwise the
                // scheduled task's completion is awaited.
                val listener = t2.d_2(deferred)
                if (!client.a()) {
                    val result = h0_2.j
                    (client.f as b_2).a(f0_2.b(2, 4, result))
                    listener.b(result, consumeParams.a)
                } else if (client.f(
                        b0_2(client, consumeParams, listener, 2),
                        30000L,
                        t2.z_2(client, listener, consumeParams),
                        client.b(),
                    ) == null
                ) {
                    val result = client.d()
                    (client.f as b_2).a(f0_2.b(25, 4, result))
                    listener.b(result, consumeParams.a)
                }
                return deferred.await()
            }
        }
        return null
    }

    /**
     * Connect to the Google Play Billing Service unless the BillingClient is already connected.
     * Returns whether a connection attempt was made.
     */
    fun connectToBillingService(): Boolean {
        runCatching {
            Loggers.get("Membership").debug("connectToPlayBillingService", null)
        }
        // Returns false without calling n when client.a() is true.
        if (billingClient.a()) {
            return false
        }
        val client = billingClient
        if (client.a()) {
            r_2.d("BillingClient", "Service connection is valid. No need to re-initialize.")
            (client.f as b_2).b(f0_2.c(6))
            n(h0_2.i)
        } else if (client.a == 1) {
            r_2.e("BillingClient", "Client is already in the process of connecting to billing service.")
            val result = h0_2.d
            (client.f as b_2).a(f0_2.b(37, 6, result))
            n(result)
        } else if (client.a != 3) {
            client.a = 1
            r_2.d("BillingClient", "Starting in-app billing setup.")
            // A new connection object is made for each attempt and kept in client.h, which
            // onDestroy later unbinds.
            client.h = d0_2(client, this)
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
            intent.setPackage("com.android.vending")
            // Only the first resolved service is considered, and only if it belongs to
            // com.android.vending and has a name.
            val services = client.e.packageManager.queryIntentServices(intent, 0)
            // errorCode records why no bind happened: 41 no service resolved, 1 no serviceInfo, 40
            // wrong package or missing name, 39 bindService returned false.
            val errorCode =
                if (services != null && !services.isEmpty()) {
                    val serviceInfo = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val serviceName = serviceInfo.name
                        if ("com.android.vending" == packageName && serviceName != null) {
                            val componentName = ComponentName(packageName, serviceName)
                            val bindIntent = Intent(intent)
                            bindIntent.component = componentName
                            bindIntent.putExtra("playBillingLibraryVersion", client.b)
                            // On success the result arrives later through the connection object,
                            // not through n here.
                            if (client.e.bindService(bindIntent, client.h, Context.BIND_AUTO_CREATE)) {
                                r_2.d("BillingClient", "Service was bonded successfully.")
                                return true
                            }
                            r_2.e("BillingClient", "Connection to Billing service is blocked.")
                            39
                        } else {
                            r_2.e("BillingClient", "The device doesn't have valid Play Store.")
                            40
                        }
                    } else {
                        1
                    }
                } else {
                    41
                }
            // Every failed attempt resets the state to 0, letting onStart retry later, and reports
            // h0_2.c to n at once. Example: with no Play Store to resolve the intent, errorCode is
            // 41 and the state goes back to 0.
            client.a = 0
            r_2.d("BillingClient", "Billing service unavailable on device.")
            val result = h0_2.c
            (client.f as b_2).a(f0_2.b(errorCode, 6, result))
            n(result)
        } else {
            // State 3 is final: a closed client is never reconnected, n receives h0_2.j, and only
            // onCreate's new client can connect again.
            r_2.e(
                "BillingClient",
                "Client was already closed and can't be reused. Please create another instance.",
            )
            val result = h0_2.j
            (client.f as b_2).a(f0_2.b(38, 6, result))
            n(result)
        }
        // true is returned on every path that gets here, failures included, so it means an attempt
        // or callback happened, not that a connection exists.
        return true
    }
}
