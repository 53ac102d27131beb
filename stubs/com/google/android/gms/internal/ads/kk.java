// Stand-in for an ads charset holder (shrunk name).
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class kk {
    public static Charset a = StandardCharsets.UTF_8;
}
