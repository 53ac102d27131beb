// Stand-in for Tink's Serialization (ads copy) (shrunk name): plain host stand-in, never made by the app.
package com.google.android.gms.internal.ads;

public interface z51 {
}
