package membership;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function1;

/** A dialog button: kind 2 (OK) reports TRUE, any other kind FALSE. */
public final class ButtonAdapter implements DialogInterface.OnClickListener {
    private final int kind;
    private final Function1<Object, Object> action;

    public ButtonAdapter(int kind, Function1<Object, Object> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.invoke(kind == 2);
    }
}
