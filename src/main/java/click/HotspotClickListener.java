/*
 * Debounces taps. Every listener built with the same ClickState shares one 500 ms window.
 */
package click;

import adapter.FunctionAdapter;
import android.os.SystemClock;
import android.view.View;
import base.ClickState;

/** Runs the action for the view unless the last tap was less than 500 ms ago. */
public final class HotspotClickListener implements View.OnClickListener {
    private final ClickState state;
    private final FunctionAdapter action;
    private final View view;

    public HotspotClickListener(ClickState state, FunctionAdapter action, View view) {
        this.state = state;
        this.action = action;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        long now = SystemClock.elapsedRealtime();
        // Zero means no tap has been accepted yet. A rejected tap leaves the mark unchanged. For
        // example, with taps at 1000, 1300 and 1500 ms, the 1300 tap is dropped and the 1500 tap
        // runs.
        if (state.lastClickAt != 0 && now - state.lastClickAt < 500) {
            return;
        }
        state.lastClickAt = now;
        action.invoke(view);
    }
}
