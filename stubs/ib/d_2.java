// Stand-in for kotlin.random.Random.Default (shrunk name): hands on to the real one; b() gives a 16-bit request code.
package ib;

import kotlin.random.Random;

public final class d_2 {
    public static final d_2 F = new d_2();

    public int b() {
        return Random.Default.nextInt(0x10000);
    }
}
