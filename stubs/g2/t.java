// Stand-in for androidx.work.NetworkType (shrunk name): maps by name to the real one.
package g2;

public enum t {
    CONNECTED
}
