// Stand-in for ExoPlayer 2.18.1's upstream.DataSourceException (shrunk name): keeps the reason.
package w5;

import java.io.IOException;

public class m_2 extends IOException {
    public final int reason;

    public m_2(int reason, String message, Throwable cause) {
        super(message, cause);
        this.reason = reason;
    }

    public m_2(int reason, Throwable cause) {
        super(cause);
        this.reason = reason;
    }
}
