// Stand-in for Tink's ProtoKeySerialization (ads copy; shrunk name): plain holder.
package com.google.android.gms.internal.ads;

public class w51 implements z51 {
    public String a;
    public Object c;
    public s91 e;
    public Integer f;
}
