// Stand-in for the ads response info (shrunk name): plain holder; its field j waits for a project type.
package com.google.android.gms.internal.ads;

public class up0 {
    public String f;
}
