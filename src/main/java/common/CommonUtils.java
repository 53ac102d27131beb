package common;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import base.ErrorResult;

public final class CommonUtils {
    /** kotlin.ResultKt.createFailure: the failure box that callers test with instanceof ErrorResult. */
    public static Object createFailure(Throwable exception) {
        return new ErrorResult(exception);
    }

    /** Lower-case hex MD5 of the file, or null when it can't be read. */
    public static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
