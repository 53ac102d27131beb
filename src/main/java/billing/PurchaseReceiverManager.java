/*
 * Registers and unregisters purchase-update broadcast receivers, and through E launches an
 * overlay. The billing constructor creates two PurchasesBroadcastReceiver instances.
 * registerReceivers attaches one for the purchases-updated action and one for the local
 * purchases-updated and alternative-billing actions to the context, and unregisterReceivers
 * detaches them. The other constructor stores the objects E reads back by casting. E builds an
 * OverlaySettings from the receiver state and params, resolves an orientation, and hands an
 * AdOverlayInfoParcel to i_2.v. Because each constructor stores different kinds of objects in the
 * same fields, each method depends on which constructor built the instance.
 */
package billing;

import android.content.Context;
import android.content.IntentFilter;

import androidx.datastore.preferences.protobuf.i_2;

import com.bumptech.glide.c_2;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.aw;
import com.google.android.gms.internal.ads.bs;
import com.google.android.gms.internal.ads.d60;
import com.google.android.gms.internal.ads.fg0;
import com.google.android.gms.internal.ads.g60;
import com.google.android.gms.internal.ads.ju;
import com.google.android.gms.internal.ads.ki;
import com.google.android.gms.internal.ads.lp0;
import com.google.android.gms.internal.ads.qu;
import com.google.android.gms.internal.ads.r10;
import com.google.android.gms.internal.ads.up0;
import com.google.android.gms.internal.ads.vr;
import com.google.android.gms.internal.play_billing.r_2;

import ads.AdServices;
import ads.OverlaySettings;
import logging.AdLog;
import targeting.TargetingInfo;
import wrapper.WrappedObject;

public final class PurchaseReceiverManager implements g60 {

    /**
     * Typed Object so that both constructors can share these fields; each reader casts to the type
     * its constructor stored.
     */
    public final Object context;
    /**
     * Set by the constructor or by registerReceivers; E reads it to decide whether to query the
     * purchasesReceiver object at all.
     */
    public boolean registered;
    public final Object purchasesReceiver;
    public final Object localReceiver;
    public final Object callback;
    public final Object params;
    public final Object overlay;
    public final Object info;

    public PurchaseReceiverManager(vr activity, bs source, lp0 params, qu overlay, up0 info,
            boolean receivePurchaseUpdates, ki bottomSheetCallback, fg0 connectionCallbacks) {
        this.context = activity;
        callback = source;
        this.params = params;
        this.overlay = overlay;
        this.info = info;
        this.registered = receivePurchaseUpdates;
        this.purchasesReceiver = bottomSheetCallback;
        this.localReceiver = connectionCallbacks;
    }

    public PurchaseReceiverManager(Context context, BillingListener listener, BillingCallback billingCallback) {
         callback = listener;
         this.context = context;
         this.params = null;
         this.overlay = null;
         this.info = billingCallback;
         this.purchasesReceiver = new PurchasesBroadcastReceiver(this, true);
         this.localReceiver = new PurchasesBroadcastReceiver(this, false);
    }

    @Override
    public final void E(boolean flag, Context context, r10 listener) {
        aw unwrapped = (aw) c_2.i1((WrappedObject) this.callback);
        ju overlay = (ju) this.overlay;
        overlay.N0(true);
        // When registered is false, E uses fixed values instead: enabled true, flag false and
        // level 0.0f.
        boolean enabled = this.registered ? ((ki) this.purchasesReceiver).c(true) : true;
        boolean receiverFlag;
        if (this.registered) {
            ki options = (ki) this.purchasesReceiver;
            // The flag is read while holding the options object's monitor.
            synchronized (options) {
                receiverFlag = options.b;
            }
        } else {
            receiverFlag = false;
        }
        float level = this.registered ? ((ki) this.purchasesReceiver).a() : 0.0f;
        lp0 params = (lp0) this.params;
        boolean paramsOption = params.O;
        OverlaySettings overlaySettings = new OverlaySettings(enabled, true, receiverFlag, level, flag, paramsOption, false);
        // The listener is notified before the parcel is built. A null listener is skipped here but
        // is still passed into the parcel.
        if (listener != null) {
            listener.c();
        }
        i_2 overlayLauncher = AdServices.instance.overlayLauncher;
        d60 overlayTarget = (d60) unwrapped.l0.e();
        up0 info = (up0) this.info;
        int orientation = params.Q;
        // No orientation in the params: derive it from the targeting info.
        if (orientation == -1) {
            TargetingInfo targeting = info.j;
            if (targeting != null) {
                // For example, a targeting orientation of 1 becomes 7 and 2 becomes 6. Any other
                // value, or missing targeting info, logs an error and keeps the -1 from params.Q.
                switch (targeting.orientation) {
                    case 1:
                        orientation = 7;
                        break;
                    case 2:
                        orientation = 6;
                        break;
                    default:
                        AdLog.e("Error setting app open orientation; no targeting orientation available.");
                        orientation = params.Q;
                }
            } else {
                AdLog.e("Error setting app open orientation; no targeting orientation available.");
                orientation = params.Q;
            }
        }
        vr host = (vr) this.context;
        String paramsText = params.B;
        String sourceName = params.s.b;
        String sourceId = params.s.a;
        String infoText = info.f;
        // The local receiver goes into the parcel only when params.i0 is set; otherwise null is
        // passed.
        fg0 connection = params.i0 ? (fg0) this.localReceiver : null;
        i_2.v(context, new AdOverlayInfoParcel(overlayTarget, overlay, orientation, host, paramsText, overlaySettings, sourceName, sourceId, infoText, listener, connection), true);
    }

    public final void unregisterReceivers() {
        Context context = (Context) this.context;
        PurchasesBroadcastReceiver receiver = (PurchasesBroadcastReceiver) this.purchasesReceiver;
        // Holding the receiver's monitor makes the check and the clearing of its registered flag
        // one step. A receiver that is not registered is only logged, never unregistered from the
        // context.
        synchronized (receiver) {
            if (receiver.registered) {
                context.unregisterReceiver(receiver);
                receiver.registered = false;
            } else {
                r_2.e("BillingBroadcastManager", "Receiver is not registered.");
            }
        }
        ((PurchasesBroadcastReceiver) this.localReceiver).unregister(context);
    }

    public final void registerReceivers(boolean enabled) {
        IntentFilter purchasesFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        // This filter covers two actions, local purchases-updated and alternative billing, so one
        // receiver handles both.
        IntentFilter localFilter =
                new IntentFilter("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED");
        localFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        // Stored before any registration, so E sees the requested state even if a later register
        // call fails.
        this.registered = enabled;
        ((PurchasesBroadcastReceiver) this.localReceiver).register((Context) this.context, localFilter);
        // The local receiver is registered whatever the value of enabled. The shared ReceiverFlags
        // switch is only turned on, under the class lock, and is never cleared here.
        if (this.registered) {
            synchronized (ReceiverFlags.class) {
                if (!ReceiverFlags.enabled) {
                    ReceiverFlags.enabled = true;
                }
            }
        }
        Context context = (Context) this.context;
        PurchasesBroadcastReceiver receiver = (PurchasesBroadcastReceiver) this.purchasesReceiver;
        // Registered last, with a filter holding only the purchases-updated action.
        receiver.register(context, purchasesFilter);
    }
}
