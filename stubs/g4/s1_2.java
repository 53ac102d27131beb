// Stand-in for ExoPlayer 2.18.1's PlaybackInfo (shrunk name): a holder whose f and a make copies.
package g4;

public final class s1_2 {
    private final int playbackState;
    public final Object b;
    public long p;
    public long q;
    public long r;

    public s1_2(int playbackState, Object periodId) {
        this.playbackState = playbackState;
        b = periodId;
    }

    public s1_2 f(int state) {
        return copy(state);
    }

    public s1_2 a(Object loadingPeriodId) {
        return copy(playbackState);
    }

    private s1_2 copy(int state) {
        s1_2 c = new s1_2(state, b);
        c.p = p;
        c.q = q;
        c.r = r;
        return c;
    }
}
