// Stand-in for kotlin.text.StringsKt under a readable rename.
package text;

import kotlin.text.StringsKt;

public final class StringUtils {
    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    public static boolean equalsText(String a, String b) {
        return StringsKt.equals(a, b, false);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String trimLeading(String text, char c) {
        return StringsKt.trimStart(text, new char[]{c});
    }
}
