// Stand-in for kotlin.text.StringsKt under a readable name: hands on to the real functions.
package strings;

import kotlin.text.StringsKt;

public final class StringExtensions {
    public static String substringAfterLast(String text, char delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }

    public static boolean textEquals(String a, String b) {
        return StringsKt.equals(a, b, false);
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
