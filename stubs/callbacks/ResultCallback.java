// Stand-in for a GMS-style success listener (readable name; compile only).
package callbacks;

public interface ResultCallback {
    void onResult(Object result);
}
