// Stand-in for an ads type passed to the overlay (shrunk name): plain host stand-in, never made by the app.
package com.google.android.gms.internal.ads;

public class fg0 {
}
