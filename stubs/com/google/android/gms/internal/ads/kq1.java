// Stand-in for an ads-internal type (shrunk name): plain host stand-in, never made by the app.
package com.google.android.gms.internal.ads;

public final class kq1 {
}
