// Stand-in for Play Billing's log-message builder (not named in the code; one class for k2_2, n2_2, q2_2, c3_2): nothing is sent.
package com.google.android.gms.internal.play_billing;

public final class MessageBuilder {
    public final Object G;

    MessageBuilder(Object message) {
        G = message;
    }

    public void e() {
    }

    public Object b() {
        return G;
    }
}
