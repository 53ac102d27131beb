// Stand-in for Play Billing's api-failure log message (shrunk name): plain holder, nothing is sent.
package com.google.android.gms.internal.play_billing;

public final class k2_2 {
    private q2_2 result;
    private c3_2 feature;
    private int api;

    public static MessageBuilder s() {
        return new MessageBuilder(new k2_2());
    }

    public static void p(k2_2 message, q2_2 result) {
        message.result = result;
    }

    public static void q(k2_2 message, c3_2 feature) {
        message.feature = feature;
    }

    public static void r(k2_2 message, int api) {
        message.api = api;
    }
}
