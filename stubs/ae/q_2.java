// Stand-in for kotlinx SupervisorKt (shrunk name): hands on to the real library.
package ae;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class q_2 {
    public static ob.i1_2 a() {
        return new ob.i1_2(SupervisorKt.SupervisorJob((Job) null));
    }
}
