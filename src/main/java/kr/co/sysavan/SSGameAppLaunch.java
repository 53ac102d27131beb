/*
 * Exposes static entry points for installing, checking and launching other apps. Install and run
 * requests are not carried out here: they are wrapped in request objects and placed on
 * SharedGLQueue, and the method returns at once. The installed check asks the package manager
 * directly. A package counts as present when its name is among the installed packages, or when
 * some activity resolves an ACTION_VIEW intent for the given URI.
 */
package kr.co.sysavan;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.ssgamelib.SharedGLQueue;

import gametasks.InstallAppRequest;
import gametasks.RunAppRequest;

public final class SSGameAppLaunch {

    public static final SSGameAppLaunch INSTANCE = new SSGameAppLaunch();

    private SSGameAppLaunch() {
        super();
    }

    /**
     * Returns true as soon as the request is queued, so the result says nothing about whether
     * installation happened or succeeded.
     */
    public static final boolean installApp(String market, String appId, String utmMedium, String utmCampaign) {
        SharedGLQueue.INSTANCE.enqueue(new InstallAppRequest(utmMedium, utmCampaign, market, appId));
        return true;
    }

    /**
     * The parsed URI is turned back into a string inside isAppAvailable, and getProperPkgName then
     * parses it again.
     */
    public static final boolean isInstalled(String pkgName, String urlScheme) {
        Uri uri = Uri.parse(urlScheme);
        return isAppAvailable(uri, pkgName);
    }

    /**
     * True when the package is installed or an app opens the URI (see getProperPkgName).
     */
    public static boolean isAppAvailable(Uri uri, String pkgName) {
        return !"".equals(getProperPkgName(pkgName, uri.toString()));
    }

    public static final boolean runApp(String pkgName, String urlScheme) {
        SharedGLQueue.INSTANCE.enqueue(new RunAppRequest(urlScheme, pkgName));
        return true;
    }

    /**
     * Returns pkgName if it is installed. Otherwise it returns the package of the first activity
     * that handles ACTION_VIEW on urlScheme. If neither applies it returns "", which is the
     * not-found value that isAppAvailable tests for.
     */
    public static final String getProperPkgName(String pkgName, String urlScheme) {
        // check installed apps
        PackageManager pm = AppContext.getApplication().getPackageManager();
        // Every installed package name is collected, and then a linear contains check is run over
        // the list.
        ArrayList installedPkgNames = new ArrayList();
        Iterator it = pm.getInstalledPackages(0).iterator();
        while (it.hasNext()) {
            installedPkgNames.add(((PackageInfo) it.next()).packageName);
        }
        if (installedPkgNames.contains(pkgName)) {
            return pkgName;
        }
        // find proper package name using urlScheme that passed to proper activity
        Object packageName;
        try {
            Uri uri = Uri.parse(urlScheme);
            List<ResolveInfo> queryIntentActivities = pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, uri), 0);
            // first throws when no activity matches the intent, and the catch below turns that
            // empty match into the "" result.
            packageName = CollectionsKt.first(queryIntentActivities).activityInfo.packageName;
        } catch (Throwable e) {
            // Any throwable, including one from parsing or from an empty match list, is wrapped as
            // a Result failure and mapped to "" on return.
            packageName = ResultKt.createFailure(e);
        }
        return (String) (packageName instanceof Result.Failure ? "" : packageName);
    }
}
