/*
 * The two outcomes a product dialog button reports to its callback.
 */
package app.membership.dialog;

public enum ProductDialogResult {
    Confirm,
    Login;

    private ProductDialogResult() {
    }
}
