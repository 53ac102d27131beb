package config;

/**
 * The app's Play licence key (Base64 X.509 RSA) that purchase signatures are checked with. The
 * project ships none, so every purchase fails verification until the real key is set here.
 */
public final class BillingConfig {
    public static String BASE_64_ENCODED_PUBLIC_KEY = "";

    private BillingConfig() {
    }
}
