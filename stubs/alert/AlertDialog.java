// Stand-in for the AppCompat AlertDialog under a readable rename: the dialog that AppCompat's builder made.
package alert;

public class AlertDialog implements DialogBase {
    public final androidx.appcompat.app.AlertDialog dialog;

    public AlertDialog(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
