// Stand-in for a Tink key (ads copy) (shrunk name): plain host stand-in, never made by the app.
package com.google.android.gms.internal.ads;

public interface f61 {
}
