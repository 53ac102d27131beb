// Stand-in for Play Billing's billing-result log message (shrunk name): plain holder, nothing is sent.
package com.google.android.gms.internal.play_billing;

public final class q2_2 {
    private int code;
    private String message;
    private int reason;

    public static MessageBuilder r() {
        return new MessageBuilder(new q2_2());
    }

    public static void o(q2_2 holder, int code) {
        holder.code = code;
    }

    public static void p(q2_2 holder, String message) {
        holder.message = message;
    }

    public static void q(q2_2 holder, int reason) {
        holder.reason = reason;
    }
}
