// Stand-in for an ads ad listener (shrunk name): plain host stand-in.
package com.google.android.gms.internal.ads;

public interface t10 {
    void k(Object error);
}
