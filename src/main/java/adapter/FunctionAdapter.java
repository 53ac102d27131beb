package adapter;

import android.view.View;

/** Runs a click listener for a view. */
public final class FunctionAdapter {
    private final View.OnClickListener listener;

    public FunctionAdapter(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void invoke(View view) {
        listener.onClick(view);
    }
}
