// Stand-in for Play Billing's buy-intent request (shrunk name): plain host stand-in, no service answers.
package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class a0_2 implements Callable<Object> {
    public a0_2(c_2 client, int api, String productId, String type, i_2 params, Bundle extras) {
    }

    @Override
    public Object call() {
        return null;
    }
}
