// Stand-in for two merged things (shrunk name): kotlinx.coroutines' StateFlow NULL placeholder (hands on to the real one)
// and the empty base class of the result launchers.
package com.google.android.gms.internal.measurement;

public class o3_2 {
    public static final Object O = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;

    public o3_2(int kind) {
    }
}
