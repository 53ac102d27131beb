// Stand-in for androidx.work.Data (shrunk name): hands on to the real Data.EMPTY.
package g2;

import androidx.work.Data;

public final class i_2 {
    public static final Data c = Data.EMPTY;
}
