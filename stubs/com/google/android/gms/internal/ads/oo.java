// Stand-in for an ads object parsed from JSON (shrunk name): plain holder.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class oo {
    public final JSONObject json;

    public oo(JSONObject json) {
        this.json = json;
    }
}
