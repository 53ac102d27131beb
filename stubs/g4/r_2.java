// Stand-in for ExoPlayer 2.18.1's Supplier lambda (shrunk name, id 0): supplies the value it was given.
package g4;

import java.util.function.Supplier;

public final class r_2 implements Supplier<Object> {
    private final Object value;

    public r_2(int id, Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
