/*
 * PopupHandler that shows the bitmap in a ScaledBitmapView inside a translucent full-screen
 * Dialog. Each hotspot gets a ButtonClickListener carrying its index, key events go to a
 * BackKeyListener, and the dialog is kept for dismiss.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Rect;

import patcher.PatcherEvent;

/** Shows an event's image in a full-screen dialog with one hotspot per button (index 0 = OK); back closes it. */
public final class ImagePopupHandler implements PopupHandler {
    public final Activity activity;
    public final Bitmap bitmap;
    public final Rect[] hotspots;
    public Dialog dialog;

    public ImagePopupHandler(Activity activity, Bitmap bitmap, Rect... hotspots) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.hotspots = hotspots;
    }

    @Override
    public boolean show(PatcherEvent event, PatcherEventAction action) {
        ScaledBitmapView view = new ScaledBitmapView(activity, bitmap);
        for (int i = 0; i < hotspots.length; i++) {
            // Each Rect is copied, so changes made inside the view don't reach the hotspots array.
            view.addHotspot(new Rect(hotspots[i]), new ButtonClickListener(this, action, i));
        }
        Dialog created = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        created.setContentView(view, view.getLayoutParams());
        // Back no longer cancels the dialog by itself; the key listener below decides what
        // happens.
        created.setCancelable(false);
        created.setOnKeyListener((d, keyCode, keyEvent) -> new BackKeyListener(this, action).onKey(view, keyCode, keyEvent));
        created.show();
        // A second show replaces this reference, so dismiss closes only the latest dialog; before
        // any show, dismiss does nothing.
        this.dialog = created;
        return true;
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
