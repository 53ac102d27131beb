package provider;

import kotlin.jvm.functions.Function0;

import tv.HiddenFragment;

/** Factories of the product screens' lazily made parts. */
public final class LazyFactories {
    public static final Function0<Object> HIDDEN_FRAGMENT = HiddenFragment::new;

    private LazyFactories() {
    }
}
