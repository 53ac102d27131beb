package membership;

import android.content.DialogInterface;
import callback.ResultCallback;

/** A dialog button: kind 2 (OK) reports TRUE, any other kind FALSE. */
public final class ButtonAdapter implements DialogInterface.OnClickListener {
    private final int kind;
    private final ResultCallback action;

    public ButtonAdapter(int kind, ResultCallback action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.onResult(kind == 2);
    }
}
