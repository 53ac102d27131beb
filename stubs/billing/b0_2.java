// Stand-in for Play Billing's merged service requests (shrunk name): plain host stand-in, no service answers.
package billing;

import java.util.concurrent.Callable;

public class b0_2 implements Callable<Object> {
    public b0_2(c_2 client, Object first, Object second, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
