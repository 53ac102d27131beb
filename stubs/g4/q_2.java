// Stand-in for ExoPlayer 2.18.1's PlaybackException (shrunk name).
package g4;

public class q_2 extends Exception {
    public final int errorCode;

    public q_2(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
