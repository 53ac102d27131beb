// Stand-in for the string concatenation helper of the GMS binder code (sign-in host, not rebuilt).
package format;

public final class StringFormat {
    public static String concat(String text, int value) {
        return text + value;
    }
}
