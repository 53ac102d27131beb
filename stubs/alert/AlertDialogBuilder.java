// Stand-in for androidx.appcompat.app.AlertDialog.Builder under a readable rename: the same builder as f.m_2 (extends it); params.cancelable is applied on create().
package alert;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

public class AlertDialogBuilder extends f.m_2 {
    public final Params params = new Params();

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return (AlertDialogBuilder) super.setNegativeButton(textId, listener);
    }

    @Override
    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return (AlertDialogBuilder) super.setPositiveButton(textId, listener);
    }

    @Override
    public AlertDialog create() {
        a.k = params.cancelable;
        return super.create();
    }

    public static final class Params {
        public boolean cancelable = true;
    }
}
