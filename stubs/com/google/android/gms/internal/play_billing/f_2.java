// Stand-in for Play Billing's immutable list (shrunk name).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public final class f_2 extends AbstractList<Object> {
    private final Object[] items;

    public f_2(Object... items) {
        this.items = items.clone();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
