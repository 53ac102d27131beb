// Stand-in (shrunk name): the empty base class of the result launchers.
package com.google.android.gms.internal.measurement;

public class o3_2 {
    public o3_2(int kind) {
    }
}
