package observer;

import androidx.lifecycle.Observer;

import kr.co.sysavan.pinkfongid.membership.ui.interactive.ProductActivity;
import util.CoroutineUtils;

/** kind 10: shows each error message of the screen as a toast. */
public final class MessageObserver implements Observer<String> {
    public final int kind;
    public final ProductActivity host;

    public MessageObserver(int kind, ProductActivity host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onChanged(String message) {
        if (message != null) {
            CoroutineUtils.showToast(host, message);
        }
    }
}
