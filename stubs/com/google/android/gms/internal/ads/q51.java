// Stand-in for Tink's PrimitiveConstructor function (ads copy); its members wait for project key types (shrunk name): plain host stand-in, never made by the app.
package com.google.android.gms.internal.ads;

public interface q51 {
}
