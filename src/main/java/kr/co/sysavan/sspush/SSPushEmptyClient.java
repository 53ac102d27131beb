package kr.co.sysavan.sspush;

import app.push.ToggleCallback;

/**
 * Client that ignores both toggle and dismiss calls.
 */
public final class SSPushEmptyClient implements ToggleCallback {

    @Override
    public final void onToggle(boolean force, boolean changed) {
    }

    @Override  // app.push.ToggleCallback
    public final void onDismiss() {
    }
}
