// Stand-in for the AppCompat dialog base under a readable rename: what the popup closes.
package alert;

public interface DialogBase {
    void dismiss();
}
