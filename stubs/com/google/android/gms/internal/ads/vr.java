// Stand-in for the ads host web view type (shrunk name): plain host stand-in, never made by the app.
package com.google.android.gms.internal.ads;

public class vr {
}
