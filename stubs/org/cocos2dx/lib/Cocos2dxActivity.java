// Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib): a plain activity with no GL view or native engine; its GL thread is the main thread.
package org.cocos2dx.lib;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

public class Cocos2dxActivity extends ComponentActivity {
    private static Cocos2dxActivity current;

    public static Cocos2dxActivity getActivity() {
        return current;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
    }

    public void runOnGLThread(Runnable task) {
        runOnUiThread(task);
    }
}
