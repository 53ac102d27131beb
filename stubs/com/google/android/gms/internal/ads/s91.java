// Stand-in for Tink's OutputPrefixType proto enum (ads copy; shrunk name).
package com.google.android.gms.internal.ads;

public enum s91 {
    TINK,
    CRUNCHY,
    RAW
}
