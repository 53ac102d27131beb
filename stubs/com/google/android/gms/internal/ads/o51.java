// Stand-in for the type of the Tink serialization holders' fields (ads copy) (shrunk name): plain host stand-in, never made by the app.
package com.google.android.gms.internal.ads;

public final class o51 {
}
