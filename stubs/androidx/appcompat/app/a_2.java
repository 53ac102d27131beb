// Stand-in for androidx.appcompat.app.AppCompatActivity (shrunk name): hands on to the real library.
// getLifecycle() is made lazily because superclass constructors call it before fields are set.
package androidx.appcompat.app;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.z_2;

public class a_2 extends AppCompatActivity implements z_2 {
    private b0_2 lifecycle;

    @Override
    public b0_2 getLifecycle() {
        if (lifecycle == null) {
            lifecycle = new b0_2(this);
        }
        return lifecycle;
    }
}
