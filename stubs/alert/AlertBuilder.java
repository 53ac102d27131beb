// Stand-in for the AppCompat AlertDialog.Builder under a readable rename: fills AppCompat's builder (f.m_2) from its params.
package alert;

import android.content.Context;

public class AlertBuilder {
    public final AlertParams params = new AlertParams();
    private final f.m_2 builder;

    public AlertBuilder(Context context) {
        this.builder = new f.m_2(context);
    }

    public AlertBuilder setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** A button whose text is null is left out, as AppCompat's builder does. */
    public AlertDialog create() {
        builder.setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .setOnDismissListener(params.dismissListener);
        return new AlertDialog(builder.create());
    }
}
