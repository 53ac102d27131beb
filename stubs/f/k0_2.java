// Stand-in for the Play Billing ProductDetailsResponseListener lambda (shrunk name, id 12): completes the deferred with (result, list).
package f;

import billing.k_2;

import java.util.List;

import kotlin.Pair;

import kotlinx.coroutines.CompletableDeferred;

public final class k0_2 {
    private final CompletableDeferred<Object> deferred;

    public k0_2(int id, CompletableDeferred<Object> deferred) {
        this.deferred = deferred;
    }

    public void N(k_2 result, List productDetails) {
        deferred.complete(new Pair<>(result, productDetails));
    }
}
