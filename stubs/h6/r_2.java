// Stand-in for the Mobile Ads full-screen content callback wrapper (shrunk name): a plain holder.
package h6;

public class r_2 {
    public final Object a;

    public r_2(Object fullScreenContentCallback) {
        a = fullScreenContentCallback;
    }
}
