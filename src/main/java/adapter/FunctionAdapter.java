package adapter;

import android.view.View;

/** Runs a click listener for a view; kind 14 is the hotspot click. */
public final class FunctionAdapter {
    private final int kind;
    private final View.OnClickListener listener;

    public FunctionAdapter(int kind, View.OnClickListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    public void invoke(View view) {
        listener.onClick(view);
    }
}
