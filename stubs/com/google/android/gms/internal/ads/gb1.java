// Stand-in for protobuf's ExtensionRegistryLite (ads copy; shrunk name).
package com.google.android.gms.internal.ads;

public final class gb1 {
    public static Object b = new Object();
}
