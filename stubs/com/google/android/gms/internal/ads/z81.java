// Stand-in for Tink's KeyTemplate proto builder (ads copy; shrunk name): plain assignments.
package com.google.android.gms.internal.ads;

public final class z81 {
    private final a91 template = new a91();

    public void h(String typeUrl) {
        template.typeUrl = typeUrl;
    }

    public void i(Bytes value) {
        template.value = value;
    }

    public void g(s91 prefix) {
        template.prefix = prefix;
    }

    public Object c() {
        return template;
    }
}
