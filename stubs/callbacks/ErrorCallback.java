// Stand-in for a GMS-style failure listener (readable name; compile only).
package callbacks;

public interface ErrorCallback {
    void onError(Exception exception);
}
