package membership;

import android.content.DialogInterface;
import callback.ResultCallback;

/** The dialog closed without a button: reports FALSE (the receiver keeps only the first report). */
public final class DismissAdapter implements DialogInterface.OnDismissListener {
    private final int kind;
    private final ResultCallback action;

    public DismissAdapter(int kind, ResultCallback action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        action.onResult(Boolean.FALSE);
    }
}
