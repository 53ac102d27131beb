// Stand-in for a merged Runnable (shrunk name): Play Billing product-details timeout (kind 10), GMS sign-in result delivery (kind 25).
package androidx.appcompat.widget;

import billing.h0_2;

import java.util.ArrayList;

public class j_2 implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public j_2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public j_2(int kind, Object first, Object second) {
        this(first, second, kind);
    }

    @Override
    public void run() {
        if (kind == 10) {
            ((f.k0_2) second).N(h0_2.k, new ArrayList());
        } else if (kind == 25) {
            ((apiclient.SignInCallbackHost) first).onSignInComplete((signin.AuthResult) second);
        }
    }
}
