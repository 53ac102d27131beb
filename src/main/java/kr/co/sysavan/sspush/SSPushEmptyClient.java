package kr.co.sysavan.sspush;

import app.push.PushClient;

/**
 * Client that ignores both token calls.
 */
public final class SSPushEmptyClient implements PushClient {

    @Override
    public final void registerToken(boolean force, boolean changed) {
    }

    @Override  // app.push.PushClient
    public final void requestToken() {
    }
}
