// Stand-in for Play Billing's feature log message (shrunk name): plain holder, nothing is sent.
package com.google.android.gms.internal.play_billing;

public final class c3_2 {
    private int feature;

    public static MessageBuilder p() {
        return new MessageBuilder(new c3_2());
    }

    public static void o(c3_2 message, int feature) {
        message.feature = feature;
    }
}
