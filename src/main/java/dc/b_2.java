// The push module's default for PushConfig.autoShow under its shrunk name: the marketing-consent rule applies in Korea.
package dc;

import kr.co.sysavan.sscore.SSConfig;

public final class b_2 {
    public static boolean c() {
        return SSConfig.isKorea;
    }
}
