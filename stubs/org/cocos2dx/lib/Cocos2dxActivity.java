// Plain stand-in for the Cocos2d-x engine activity (org.cocos2dx.lib): an AppCompat activity with no GL surface and no native init; the "GL thread" is the main looper. Only the members the video player uses.
package org.cocos2dx.lib;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class Cocos2dxActivity extends androidx.appcompat.app.a_2 {
    private static Cocos2dxActivity current;

    public static Cocos2dxActivity getActivity() {
        return current;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    public void runOnGLThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
