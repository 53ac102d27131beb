// Readable renames of library helpers (Gson's $Gson$Types, AppAuth's Preconditions, kotlinx's launch, Toast and dialog show), handing on to them.
package util;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

import com.google.gson.internal.$Gson$Types;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import net.openid.appauth.Preconditions;

/** Shared helpers: generic-type helpers of app.codec, argument checks as AppAuth's Preconditions, and a coroutine launch. */
public final class CoroutineUtils {
    public static final Type[] EMPTY_TYPES = new Type[0];

    private CoroutineUtils() {
    }

    /** A primitive class can't be a type argument or a wildcard bound. */
    public static void checkNotPrimitive(Type type) {
        if (type instanceof Class && ((Class<?>) type).isPrimitive()) {
            throw new IllegalArgumentException();
        }
    }

    /** Structural equality, so that different implementations of the same type are equal. */
    public static boolean equalsTypes(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }

    public static <T> T checkNotNull(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }

    public static String checkNotEmpty(String message, String value) {
        return Preconditions.checkNotEmpty(value, message);
    }

    public static String requireNotEmpty(String message, String value) {
        return Preconditions.checkNotEmpty(value, message);
    }

    public static Map<String, String> checkAdditionalParams(Map<String, String> params, Set<?> builtInParams) {
        return m9.c1_2.g(params, builtInParams);
    }

    public static Job launch(CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Function2 block, int flags) {
        return support.CoroutineUtils.launch(scope, context, block, flags);
    }

    /** Shows the dialog unless its activity is finishing. */
    public static void showDialog(androidx.appcompat.app.AlertDialog dialog, android.app.Activity activity) {
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public static void showToast(android.content.Context context, String text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void showToastResource(android.content.Context context, int resId) {
        android.widget.Toast.makeText(context, resId, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static String getString(android.content.Context context, int resId) {
        return context.getString(resId);
    }
}
