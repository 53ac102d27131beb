/*
 * Reads and writes typed settings through SSPreferrence, optionally hiding both keys and values
 * with SSCrypto. While encryptMode is off, each type goes straight to the matching preference
 * call. While it is on, bool, double and int values are turned into text and routed through
 * getString/setString, which encrypt the key and the value with the shared seed. The mode and seed
 * are global static state, so they must be set before values are read or written, and both reads
 * and writes must use the same mode and seed to find the same entries.
 */
package kr.co.sysavan;

import kr.co.sysavan.ssgamelib.SSCrypto;
import kr.co.sysavan.ssgamelib.SSPreferrence;

public final class SSGameProperty {

    public static final SSGameProperty INSTANCE = new SSGameProperty();
    private static final SSCrypto crypto = new SSCrypto();
    /**
     * Seed used for both key and value encryption; setEncryptSeed keeps at most its first 16
     * characters.
     */
    private static String defaultSeed = "PLACEHOLDER_SEED";
    /**
     * Off by default, so values are stored in plain preference types until setEncryptMode(true) is
     * called.
     */
    private static boolean encryptMode = false;

    private SSGameProperty() {
    }

    public static void dump() {
        SSPreferrence.dump();
    }

    public static boolean getBool(String key, boolean defVal) {
        Boolean ret = defVal;
        // In encrypted mode the boolean is stored as the text "true" or "false"; parseBoolean
        // gives true only for "true" (ignoring case), so any other stored text reads as false.
        if (encryptMode) {
            try {
                final String defValEncrypt = Boolean.toString(defVal);
                final String retEnc = getString(key, defValEncrypt);
                ret = Boolean.parseBoolean(retEnc);
            } catch (final Exception e) {
            }

        } else {
            ret = SSPreferrence.getPrefBoolean(key, defVal);
        }
        return ret;
    }

    public static double getDouble(String key, double defVal) {
        double ret = defVal;
        if (encryptMode) {
            try {
                final String defValEncrypt = String.valueOf(defVal);
                final String retEnc = getString(key, defValEncrypt);
                // When parsing fails, the catch leaves ret at defVal.
                if (retEnc != null) {
                    ret = Double.parseDouble(retEnc);
                }
            } catch (final Exception e) {
            }

        } else {
            // Doubles are kept as floats in plain mode, so a value such as 0.1 reads back as the
            // nearest float, not the exact double.
            ret = SSPreferrence.getPrefFloat(key, (float) defVal);
        }
        return ret;
    }

    public static int getInt(String key, int defVal) {
        int ret = defVal;
        if (encryptMode) {
            try {
                final String defValEncrypt = String.valueOf(defVal);
                final String retEnc = getString(key, defValEncrypt);
                if (retEnc != null) {
                    ret = Integer.parseInt(retEnc);
                }
            } catch (final Exception e) {
            }

        } else {
            ret = SSPreferrence.getPrefInt(key, defVal);
        }
        return ret;
    }

    public static String getString(String key, String defVal) {
        String ret = defVal;
        if (encryptMode) {
            try {
                // The stored key is the encrypted key with all line breaks and spaces removed.
                final String keyEnc = SSCrypto.LegacySimpleCrypto.encrypt(defaultSeed, key)
                        .replace("\n", "").replace("\r", "").replace(" ", "");
                // The default is encrypted too, so when the key is absent the decrypt step below
                // turns it back into defVal.
                final String defValEnc = crypto.encryptText(defaultSeed, defVal);
                final String retEnc = SSPreferrence.getPrefString(keyEnc, defValEnc);
                ret = crypto.decryptText(defaultSeed, retEnc);
            } catch (final Exception e) {
                // On any crypto or storage failure ret stays as the plain defVal.
                e.printStackTrace();
            }

        } else {
            // Plain mode uses the key as given, while encrypted mode looks up the encrypted form
            // of the key instead.
            ret = SSPreferrence.getPrefString(key, defVal);
        }
        return ret;
    }

    public static void setBool(String key, boolean value) {
        if (encryptMode) {
            final String valEnc = Boolean.toString(value);
            // Delegates to setString, which encrypts both the key and the text form of the value.
            setString(key, valEnc);
        } else {
            SSPreferrence.setPrefBoolean(key, value);
        }
    }

    public static void setDouble(String key, double value) {
        if (encryptMode) {
            final String valEnc = String.valueOf(value);
            setString(key, valEnc);
        } else {
            // Narrowed to float, matching how getDouble reads it in plain mode.
            SSPreferrence.setPrefFloat(key, (float) value);
        }
    }

    public static void setEncryptMode(boolean enDecrypt) {
        encryptMode = enDecrypt;
    }

    public static void setEncryptSeed(String s) {
        defaultSeed = s;
        // Longer seeds are cut to 16 characters; for example, a 20-character seed keeps only its
        // first 16.
        if (defaultSeed.length() > 16) {
            defaultSeed = defaultSeed.substring(0, 16);
        }
    }

    public static void setInt(String key, int value) {
        if (encryptMode) {
            final String valEnc = String.valueOf(value);
            setString(key, valEnc);
        } else {
            SSPreferrence.setPrefInt(key, value);
        }
    }

    public static void setString(String key, String value) {
        if (encryptMode) {
            try {
                // Uses the same key transform as getString, including the whitespace stripping, so
                // writes and reads meet at the same stored key.
                final String keyEnc = SSCrypto.LegacySimpleCrypto.encrypt(defaultSeed, key)
                        .replace("\n", "").replace("\r", "").replace(" ", "");
                final String valEnc = crypto.encryptText(defaultSeed, value);
                SSPreferrence.setPrefString(keyEnc, valEnc);
            } catch (final Exception e) {
                // A failure is only printed; nothing is written.
                e.printStackTrace();
            }

        } else {
            SSPreferrence.setPrefString(key, value);
        }
    }
}
