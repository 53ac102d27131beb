// Stand-in for ExoPlayer 2.18.1's DefaultBandwidthMeter (shrunk name): measures nothing.
package w5;

public final class s_2 implements e_2, r0_2 {
    public final Dispatcher b = new Dispatcher();

    public static final class Dispatcher {
        public void m(Object listener) {
        }
    }
}
