package app.push;

public interface PushClient {
    /**
     * Asks the push service for the current token; the client then registers it.
     */
    void requestToken();

    /**
     * Sends the stored token to the SSPush server: at once when the token changed, otherwise at
     * most once an hour.
     */
    void registerToken(boolean force, boolean changed);
}
