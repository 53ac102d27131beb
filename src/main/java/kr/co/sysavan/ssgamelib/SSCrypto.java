package kr.co.sysavan.ssgamelib;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES text encryption keyed by a seed of up to 16 characters (zero-padded to 16 bytes). Output is
 * Base64.
 */
public final class SSCrypto {

    static SecretKeySpec key(String seed) {
        return new SecretKeySpec(Arrays.copyOf(seed.getBytes(StandardCharsets.UTF_8), 16), "AES");
    }

    /** A fresh random IV leads the cipher text, so equal texts encrypt differently. */
    public String encryptText(String seed, String text) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(seed), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, 16 + body.length);
        System.arraycopy(body, 0, out, 16, body.length);
        return Base64.encodeToString(out, Base64.DEFAULT);
    }

    public String decryptText(String seed, String text) throws Exception {
        byte[] in = Base64.decode(text, Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(seed), new IvParameterSpec(in, 0, 16));
        return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }

    /** Deterministic: the same seed and text always give the same output, so it can derive lookup keys. */
    public static final class LegacySimpleCrypto {
        public static String encrypt(String seed, String text) throws Exception {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(seed));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        }
    }
}
