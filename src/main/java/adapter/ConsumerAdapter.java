/*
 * A Kotlin one-argument function that drives the host ProductActivity's progress bar from a
 * loading value and returns Unit.
 */
package adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.sysavan.pinkfongid.membership.ui.interactive.ProductActivity;

/** kind 10: shows the screen's progress bar while loading is true. */
public final class ConsumerAdapter implements Function1<Object, Unit> {
    public final int kind;
    public final ProductActivity host;

    public ConsumerAdapter(int kind, ProductActivity host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Unit invoke(Object loading) {
        // Only Boolean.TRUE shows the bar; null, false or any other value hides it with GONE.
        host.progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
