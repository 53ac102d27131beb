// Stand-in for ExoPlayer 2.18.1's ui.StyledPlayerView (shrunk name): an empty surface; shows nothing.
package v5;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import g4.g0_2;

public class k0_2 extends FrameLayout {
    public final View I;

    public k0_2(Context context) {
        super(context);
        I = new SurfaceView(context);
        addView(I, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(g0_2 player) {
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
