/*
 * Starts another app from the application context. It uses the package's launch intent when the
 * package manager has one, and otherwise a VIEW intent for urlScheme.
 */
package gametasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


import kr.co.sysavan.sscore.AppContext;

/**
 * Starts the app: the launch intent of pkgName, else a VIEW of urlScheme.
 */
public final class RunAppRequest extends Lambda<Object> implements Function0<Object> {
    public final String urlScheme;
    public final String pkgName;

    public RunAppRequest(String urlScheme, String pkgName) {
        super(0);
        this.urlScheme = urlScheme;
        this.pkgName = pkgName;
    }

    @Override
    public Object invoke() {
        Context context = AppContext.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlScheme));
        }
        try {
            // NEW_TASK is required to start an activity from a non-activity context. A failed
            // start, such as no app handling the scheme, is swallowed.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception nothingAnswers) {
        }
        return Unit.INSTANCE;
    }
}
