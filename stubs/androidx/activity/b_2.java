// Stand-in for a merged Runnable that releases ExoPlayer's analytics collector (shrunk name): plain host stand-in, nothing to release.
package androidx.activity;

public class b_2 implements Runnable {
    public b_2(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
