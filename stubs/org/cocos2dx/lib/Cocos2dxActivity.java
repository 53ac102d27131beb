// Stand-in for the Cocos2d-x engine's Cocos2dxActivity (host engine): no GL view and no native game. It keeps
// the current activity and runs queued events in order on one "GLThread", as the engine's GL thread does.
package org.cocos2dx.lib;

import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxActivity extends androidx.appcompat.app.a_2 {
    private static Cocos2dxActivity sActivity;
    private static final ExecutorService glThread = Executors.newSingleThreadExecutor(r -> new Thread(r, "GLThread"));

    public static Cocos2dxActivity getActivity() {
        return sActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (sActivity == this) {
            sActivity = null;
        }
        super.onDestroy();
    }

    public void runOnGLThread(Runnable runnable) {
        glThread.execute(runnable);
    }
}
