// Stand-in for a measurement-internal supplier (shrunk name): plain host stand-in.
package com.google.android.gms.internal.measurement;

public interface y3_2 {
    Object a();
}
