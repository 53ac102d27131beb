package callbacks;

import app.ads.InterstitialAdManager;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A shown interstitial ended; frees the manager, loads the next one, passes the result on. */
public final class AdResultCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final InterstitialAdManager manager;
    public final Function1<Object, Object> next;

    public AdResultCallback(InterstitialAdManager manager, Function1<Object, Object> next) {
        super(1);
        this.manager = manager;
        this.next = next;
    }

    @Override
    public Object invoke(Object result) {
        manager.isShowing = false;
        manager.loadIfNeeded();
        return next.invoke(result);
    }
}
