// Stand-in for the ads full-screen "show" delegate (shrunk name): plain host stand-in.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface g60 {
    void E(boolean flag, Context context, r10 listener);
}
