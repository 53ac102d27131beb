/*
 * Contract for showing a patcher event as a popup and closing it again.
 */
package app.popup;

import patcher.PatcherEvent;

public interface PopupHandler {
    boolean show(PatcherEvent event, PatcherEventAction action);

    void dismiss();
}
