package app.push;

public interface ToggleCallback {
    void onDismiss();

    /**
     * Delivers both consent choices together: push agreement and ad permission.
     */
    void onToggle(boolean pushAgreed, boolean adAllowed);
}
