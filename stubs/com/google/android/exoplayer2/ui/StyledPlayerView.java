// Stand-in for ExoPlayer 2.18.1's ui.StyledPlayerView: an empty surface; shows nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/**
 * Holds one SurfaceView and the resize mode; setPlayer ignores its player.
 */
public class StyledPlayerView extends FrameLayout {
    public final View surfaceView;

    public StyledPlayerView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(Player player) {
    }

    public void setUseController(boolean useController) {
    }

    private int resizeMode;

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public int getResizeMode() {
        return resizeMode;
    }
}
