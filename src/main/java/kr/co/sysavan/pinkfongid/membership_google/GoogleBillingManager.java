/*
 * Implements BillingApi for Google Play by turning each request into a coroutine launched on the
 * scope of a BillingClientWrapper. That wrapper is built around one process-wide
 * BillingClientLifecycle. Every method returns as soon as its coroutine is launched, so no result
 * comes back through a return value. queryProductDetails, purchase and restore first require the
 * Google variant of their parameter type and throw IllegalArgumentException for any other variant.
 * purchase and restore then choose which coroutine class runs.
 */
package kr.co.sysavan.pinkfongid.membership_google;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import membership.BillingApi;

import billing.BillingClientWrapper;
import billing.ConsumeCoroutine;
import billing.NonConsumePurchaseCoroutine;
import billing.ProductDetailsCoroutine;
import billing.RestoreCoroutine;
import billing.RestoreFallbackCoroutine;
import billing.SubsPurchaseCoroutine;

import coroutine.LifecycleCompanion;
import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.EmptyCoroutineContext;

import kr.co.sysavan.pinkfongid.membership.data.param.ConsumeParams;
import kr.co.sysavan.pinkfongid.membership.data.param.MarketPurchaseParams;
import kr.co.sysavan.pinkfongid.membership.data.param.ProductDetailParams;
import kr.co.sysavan.pinkfongid.membership.data.param.RestoreParams;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class GoogleBillingManager implements BillingApi {
    public final BillingClientWrapper billing;

    public GoogleBillingManager(Context context) {
        // The companion object doubles as the lock for creating the shared lifecycle instance.
        LifecycleCompanion lifecycleCompanion = BillingClientLifecycle.Companion;
        // The cast requires an Application; passing any other Context, such as an Activity, throws
        // ClassCastException.
        Application application = (Application) context;
        // shared instance, created once and registered with the process lifecycle
        BillingClientLifecycle billingClientLifecycle = BillingClientLifecycle.INSTANCE;
        if (billingClientLifecycle == null) {
            // Double-checked creation: the second read inside the lock stops two threads from each
            // building an instance, so the lifecycle observer is registered only once per process.
            synchronized (lifecycleCompanion) {
                billingClientLifecycle = BillingClientLifecycle.INSTANCE;
                if (billingClientLifecycle == null) {
                    billingClientLifecycle = new BillingClientLifecycle(application);
                    BillingClientLifecycle.INSTANCE = billingClientLifecycle;
                    // Registering with ProcessLifecycleOwner ties the billing lifecycle to the
                    // whole app's foreground and background state rather than to any single
                    // screen.
                    ProcessLifecycleOwner.get().getLifecycle().addObserver(billingClientLifecycle);
                }
            }
        }
        // Each manager gets its own wrapper, while all wrappers share the single lifecycle
        // instance.
        this.billing = new BillingClientWrapper(billingClientLifecycle);
    }

    public final void consume(ConsumeParams.Google params) {
        BillingClientWrapper billingClientWrapper = this.billing;
        // The parameter type already fixes the Google variant here, so no runtime check is needed.
        BuildersKt.launch(billingClientWrapper.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsumeCoroutine(billingClientWrapper, params));
    }

    public final void queryProductDetails(ProductDetailParams productDetailParams) {
        if (!(productDetailParams instanceof ProductDetailParams.Google)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        ProductDetailParams.Google params = (ProductDetailParams.Google) productDetailParams;
        BillingClientWrapper billingClientWrapper = this.billing;
        // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT start schedules
        // the coroutine at once.
        BuildersKt.launch(billingClientWrapper.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductDetailsCoroutine(params, billingClientWrapper));
    }

    public final void purchase(MarketPurchaseParams marketPurchaseParams) {
        if (!(marketPurchaseParams instanceof MarketPurchaseParams.Google)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        MarketPurchaseParams.Google params = (MarketPurchaseParams.Google) marketPurchaseParams;
        BillingClientWrapper billingClientWrapper = this.billing;
        CoroutineScope scope = billingClientWrapper.scope;
        // Subscriptions and non-consumable products take separate coroutines; any other Google
        // subtype ends in NoWhenBranchMatchedException.
        if (params instanceof MarketPurchaseParams.Google.Subs) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubsPurchaseCoroutine(billingClientWrapper, (MarketPurchaseParams.Google.Subs) params));
        } else if (params instanceof MarketPurchaseParams.Google.NonConsume) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NonConsumePurchaseCoroutine(billingClientWrapper, (MarketPurchaseParams.Google.NonConsume) params));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public final void restore(RestoreParams restoreParams) {
        if (!(restoreParams instanceof RestoreParams.Google)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        RestoreParams.Google params = (RestoreParams.Google) restoreParams;
        // Exactly one restore path runs, chosen by fromCurrentPurchases().
        boolean fromCurrentPurchases = params.fromCurrentPurchases();
        BillingClientWrapper billingClientWrapper = this.billing;
        if (fromCurrentPurchases) {
            BuildersKt.launch(billingClientWrapper.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestoreCoroutine(billingClientWrapper, params));
        } else if (!fromCurrentPurchases) {
            // The flag is a primitive boolean, so this branch is taken exactly when the first one
            // is not.
            BuildersKt.launch(billingClientWrapper.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestoreFallbackCoroutine(billingClientWrapper, params));
        }
    }
}
