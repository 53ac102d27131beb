// Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib.Cocos2dxActivity): a plain AppCompat
// activity with an empty view in place of the GL surface. It draws nothing and starts no native code;
// its "GL thread" runs queued events in order on the main looper.
package org.cocos2dx.lib;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.function.Consumer;

public class Cocos2dxActivity extends AppCompatActivity {
    public enum DesignedOrientation { Landscape, Portrait }

    /** Where events for the GL thread go; a run may put its own runner here to see them. */
    public static Consumer<Runnable> glThread = new Consumer<Runnable>() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void accept(Runnable event) {
            handler.post(event);
        }
    };

    private static Cocos2dxActivity sContext;
    protected FrameLayout mFrameLayout;

    public static Cocos2dxActivity getActivity() {
        return sContext;
    }

    public DesignedOrientation getDesignedOrientation() {
        return DesignedOrientation.Landscape;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar);
        super.onCreate(savedInstanceState);
        sContext = this;
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sContext == this) {
            sContext = null;
        }
    }

    public void runOnGLThread(Runnable event) {
        glThread.accept(event);
    }
}
