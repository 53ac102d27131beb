/*
 * A Runnable that starts a market purchase for the stored request, using the observer host's view
 * model and activity.
 */
package callback;

import app.membership.flow.MembershipViewObserver;
import app.purchase.MembershipViewModel;
import kr.co.sysavan.pinkfongid.membership.data.request.PurchaseRequest;

/** Starts the market purchase of the request over the screen's activity (for either market). */
public final class StartPurchaseCallback implements Runnable {
    public final int kind;
    public final MembershipViewObserver host;
    public final PurchaseRequest request;

    public StartPurchaseCallback(int kind, MembershipViewObserver host, PurchaseRequest request) {
        this.kind = kind;
        this.host = host;
        this.request = request;
    }

    /**
     * host.viewModel is cast to MembershipViewModel, so a host that holds any other model type
     * throws ClassCastException here.
     */
    @Override
    public void run() {
        ((MembershipViewModel) host.viewModel).purchase(host.activity, request);
    }
}
