// Stand-in for kotlin.jvm.internal.Lambda (shrunk name): extends the real one.
package hb;

import kotlin.jvm.internal.Lambda;

public abstract class g_2 extends Lambda<Object> {
    public g_2(int arity) {
        super(arity);
    }
}
