package callbacks;

import app.ads.InterstitialAdManager;

/** Case 8: a shown interstitial ended; frees the manager, loads the next one, passes the result on. */
public final class AdResultCallback extends hb.g_2 implements gb.l_2 {
    public final int caseId;
    public final InterstitialAdManager manager;
    public final gb.l_2 next;

    public AdResultCallback(int caseId, InterstitialAdManager manager, gb.l_2 next) {
        super(1);
        this.caseId = caseId;
        this.manager = manager;
        this.next = next;
    }

    @Override
    public Object c(Object result) {
        manager.isShowing = false;
        manager.loadIfNeeded();
        return next.invoke(result);
    }
}
