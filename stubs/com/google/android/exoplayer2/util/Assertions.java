// Stand-in for ExoPlayer 2.18.1's util.Assertions: the state checks the player code makes.
package com.google.android.exoplayer2.util;

public final class Assertions {
    private Assertions() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException("Check failed.");
        }
    }

    public static <T> T checkStateNotNull(T reference) {
        if (reference == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return reference;
    }
}
