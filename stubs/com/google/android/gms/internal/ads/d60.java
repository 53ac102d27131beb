// Stand-in for an ads overlay target (shrunk name): plain host stand-in, never made by the app.
package com.google.android.gms.internal.ads;

public class d60 {
}
