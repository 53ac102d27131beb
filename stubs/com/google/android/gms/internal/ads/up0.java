// Stand-in for the ads response info (shrunk name): plain holder.
package com.google.android.gms.internal.ads;

public class up0 {
    public String f;
    public targeting.TargetingInfo j;
}
