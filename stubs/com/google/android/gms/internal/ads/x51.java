// Stand-in for Tink's ProtoParametersSerialization (ads copy; shrunk name): plain holder.
package com.google.android.gms.internal.ads;

public final class x51 {
    public final a91 b;

    private x51(a91 b) {
        this.b = b;
    }

    public static x51 a(a91 template) {
        return new x51(template);
    }
}
