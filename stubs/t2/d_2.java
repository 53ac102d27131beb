// Stand-in for the Play Billing ConsumeResponseListener lambda (shrunk name): completes the deferred with (result, token).
package t2;

import billing.k_2;

import kotlin.Pair;

import kotlinx.coroutines.CompletableDeferred;

public final class d_2 {
    private final CompletableDeferred<Object> deferred;

    public d_2(CompletableDeferred<Object> deferred) {
        this.deferred = deferred;
    }

    public void b(k_2 result, String purchaseToken) {
        deferred.complete(new Pair<>(result, purchaseToken));
    }
}
