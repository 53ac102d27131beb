// Stand-in for a merged ads builder (AesGcmKey; shrunk name): plain holder; its build member waits for a project key type.
package com.google.android.gms.internal.ads;

public class iv {
    public Object G;
    public Object H;
    public Object I;

    public iv(Object source) {
    }
}
