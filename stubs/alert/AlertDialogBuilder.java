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
        super.setNegativeButton(textId, listener);
        return this;
    }

    @Override
    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(textId, listener);
        return this;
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
