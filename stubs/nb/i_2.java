// Stand-in for kotlin.text.StringsKt (shrunk name): hands on to the real library.
package nb;

import kotlin.text.StringsKt;

public final class i_2 {
    public static boolean y0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean r0(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean s0(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    public static String M0(String text, String delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }

    public static String A0(int length, String text) {
        return StringsKt.padStart(text, length, '0');
    }
}
