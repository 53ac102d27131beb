// Stand-in for the ads ad configuration (shrunk name): plain holder, never filled.
package com.google.android.gms.internal.ads;

public class lp0 {
    public boolean O;
    public int Q = -1;
    public String B;
    public Source s;
    public boolean i0;

    public static final class Source {
        public String a;
        public String b;
    }
}
