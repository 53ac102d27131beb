// Stand-in for ExoPlayer 2.18.1's ExoPlayer.Builder (shrunk name): a plain holder.
package g4;

import android.content.Context;

import java.util.function.Supplier;

public final class v_2 {
    public final Context a;
    public Supplier d;
    public i4.e_2 j = i4.e_2.L;
    public boolean k;
    public boolean u;

    public v_2(Context context) {
        a = context.getApplicationContext();
        d = new r_2(0, new h5.l_2(new w5.t(context), new l4.j_2()));
    }
}
