// Stand-in for androidx.work.Constraints (shrunk name): builds the real one.
package g2;

import androidx.work.Constraints;
import androidx.work.NetworkType;

public final class d_2 {
    public final Constraints constraints;

    public d_2(c_2 builder) {
        Constraints.Builder real = new Constraints.Builder();
        if (builder.a != null) {
            real.setRequiredNetworkType(NetworkType.valueOf(builder.a.name()));
        }
        constraints = real.build();
    }
}
