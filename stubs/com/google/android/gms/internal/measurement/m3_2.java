// Stand-in for the shrinker's outlined string and cast helpers (shrunk name).
package com.google.android.gms.internal.measurement;

public final class m3_2 {
    public static String m(String a, String b, String c) {
        return a + b + c;
    }

    public static String n(StringBuilder sb, String s, char c) {
        return sb.append(s).append(c).toString();
    }

    public static void u(Object o) {
    }
}
