package membership;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function1;

/** The dialog closed without a button: reports FALSE (the receiver keeps only the first report). */
public final class DismissAdapter implements DialogInterface.OnDismissListener {
    private final int kind;
    private final Function1<Object, Object> action;

    public DismissAdapter(int kind, Function1<Object, Object> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        action.invoke(Boolean.FALSE);
    }
}
