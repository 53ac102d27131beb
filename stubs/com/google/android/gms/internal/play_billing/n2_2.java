// Stand-in for Play Billing's api-success log message (shrunk name): plain holder, nothing is sent.
package com.google.android.gms.internal.play_billing;

public final class n2_2 {
    private c3_2 feature;
    private int api;

    public static MessageBuilder q() {
        return new MessageBuilder(new n2_2());
    }

    public static void o(n2_2 message, c3_2 feature) {
        message.feature = feature;
    }

    public static void p(n2_2 message, int api) {
        message.api = api;
    }
}
