// Stand-in for androidx.appcompat.app.AlertDialog.Builder (shrunk name): extends the real one; a.k (cancelable) is applied on create().
package f;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

public class m_2 extends AlertDialog.Builder {
    public final Params a = new Params();

    public m_2(Context context) {
        super(context);
    }

    public m_2 a(int messageId) {
        setMessage(messageId);
        return this;
    }

    @Override
    public m_2 setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(textId, listener);
        return this;
    }

    @Override
    public m_2 setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(textId, listener);
        return this;
    }

    @Override
    public AlertDialog create() {
        setCancelable(a.k);
        return super.create();
    }

    public static final class Params {
        public boolean k = true;
    }
}
