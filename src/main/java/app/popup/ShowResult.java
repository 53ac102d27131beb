/*
 * Value holder pairing a patcher event with whether its OK button was clicked, with equality and
 * hashing over both fields.
 */
package app.popup;

import kotlin.jvm.internal.Intrinsics;
import patcher.PatcherEvent;

public final class ShowResult {
    public final PatcherEvent event;
    public final boolean okBtnClicked;

    public ShowResult(PatcherEvent event, boolean okBtnClicked) {
        // A null event fails at construction, so equals and hashCode never see one.
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
        this.okBtnClicked = okBtnClicked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShowResult)) {
            return false;
        } else {
            ShowResult result = (ShowResult) other;
            if (!Intrinsics.areEqual(this.event, result.event)) {
                return false;
            } else {
                return this.okBtnClicked == result.okBtnClicked;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: an event hash of 7 gives 7 * 31 + 1 = 218 when OK was clicked and 217 when it
        // was not.
        int hash = this.event.hashCode() * 31;
        int okHash = this.okBtnClicked ? 1 : 0;
        return hash + okHash;
    }

    @Override
    public final String toString() {
        return "ShowResult(event=" + this.event + ", okBtnClicked=" + this.okBtnClicked + ")";
    }
}
