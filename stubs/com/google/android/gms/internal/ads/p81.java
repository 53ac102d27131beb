// Stand-in for Tink's HashType proto enum (ads copy; shrunk name).
package com.google.android.gms.internal.ads;

public enum p81 {
    SHA1,
    SHA224,
    SHA256,
    SHA384,
    SHA512
}
