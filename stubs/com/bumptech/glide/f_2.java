// Stand-in for device-locale helpers and a patcher suspend function (shrunk name).
package com.bumptech.glide;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class f_2 {
    public static String k() {
        return Locale.getDefault().getLanguage();
    }

    public static String j() {
        return Locale.getDefault().getCountry();
    }

    public static Object C(Object arg, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
