// Stand-in for an ads source object (shrunk name): plain host stand-in, never made by the app.
package com.google.android.gms.internal.ads;

public class bs {
}
