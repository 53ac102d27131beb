/*
 * The three outcomes a state dialog button reports to its callback.
 */
package app.membership.dialog;

public enum StateDialogResult {
    Confirm,
    Cancel,
    Retry;

    private StateDialogResult() {}
}
