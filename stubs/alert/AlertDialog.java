// Stand-in for the AppCompat AlertDialog under a readable rename: the platform AlertDialog.
package alert;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog implements DialogBase {
    public AlertDialog(Context context) {
        super(context);
    }
}
