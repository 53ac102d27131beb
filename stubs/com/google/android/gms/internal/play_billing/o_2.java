// Stand-in for Play Billing's immutable map (shrunk name).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class o_2 extends AbstractMap<Object, Object> {
    private final Map<Object, Object> map;

    public o_2(Map<?, ?> map) {
        // This wraps the map without copying it, so later changes to the given map show through.
        this.map = Collections.unmodifiableMap(map);
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return map.entrySet();
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }
}
