// Stand-in for Play Billing's logger (shrunk name): plain host stand-in, logs nothing.
package billing;

public class b_2 {
    public void a(Object payload) {
    }

    public void b(Object payload) {
    }
}
