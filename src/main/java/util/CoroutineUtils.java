package util;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import net.openid.appauth.Preconditions;

/** Shared helpers: argument checks as AppAuth's Preconditions, and a coroutine launch. */
public final class CoroutineUtils {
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

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job launch(CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Function2 block, int flags) {
        return BuildersKt.launch(scope, (flags & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block);
    }
}
