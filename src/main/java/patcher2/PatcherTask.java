/*
 * Bundles many small, argument-free actions into one Function0 class whose integer type picks the
 * behaviour, with one shared static instance for each type from 0 to 29. invoke dispatches on
 * type: some types return a value (SharedPreferences, a logger, a directory, a browser, a
 * permission list or a new PurchaseHolder), and the rest call runTask for side effects and return
 * Unit. getPreferences, getLogger and runTask switch on the same field, so a type's cases in those
 * helpers must agree with its case in invoke.
 */
package patcher2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import purchase.PurchaseHolder;

import app.push.AppInitAction;

import app.weblog.WebLogger;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kr.co.sysavan.SSGamePatcher;
import kr.co.sysavan.cocos2dx.common.MembershipProxy;
import kr.co.sysavan.cocos2dx.common.MoviePlayerProxy;
import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.sscore.SsLogger;
import kr.co.sysavan.sscore.StoreInfo;
import kr.co.sysavan.sscore.StoreLauncher;

import compat.PackageInfoCompatKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.BrowserSelector;
import net.openid.appauth.browser.VersionedBrowserMatcher;

// Each instance performs the action selected by its type.
public final class PatcherTask extends Lambda<Object> implements Function0<Object> {
    /**
     * Read by every switch in the class. A value outside 0 to 29 reaches each switch's default, so
     * invoke would return the localpushdb preferences.
     */
    public final int type;
    /**
     * Each action object holds only its type, so one shared instance per type serves every caller.
     */
    public static final PatcherTask TASK_0 = new PatcherTask(0);
    public static final PatcherTask DOWNLOAD_TASK_PREFERENCES = new PatcherTask(1);
    public static final PatcherTask NOTIFY_PATCH_COMPLETE = new PatcherTask(2);
    public static final PatcherTask NOTIFY_EVENT_POPUP_CLOSED = new PatcherTask(3);
    public static final PatcherTask TEMP_CAMERA_DIR = new PatcherTask(4);
    public static final PatcherTask TASK_5 = new PatcherTask(5);
    public static final PatcherTask SYNC_OWNED_ITEMS = new PatcherTask(6);
    public static final PatcherTask NOTIFY_MOVIE_COMPLETE = new PatcherTask(7);
    public static final PatcherTask NOTIFY_MOVIE_ERROR = new PatcherTask(8);
    public static final PatcherTask IN_APP_REVIEW_PREFERENCES = new PatcherTask(9);
    public static final PatcherTask TASK_10 = new PatcherTask(10);
    public static final PatcherTask PID_AUTH_STATE_PREFERENCES = new PatcherTask(11);
    public static final PatcherTask PREFERRED_BROWSER = new PatcherTask(12);
    public static final PatcherTask AUTH_STATE_PREFERENCES = new PatcherTask(13);
    public static final PatcherTask TASK_14 = new PatcherTask(14);
    public static final PatcherTask PURCHASE_HOLDER = new PatcherTask(15);
    public static final PatcherTask TASK_16 = new PatcherTask(16);
    public static final PatcherTask TASK_17 = new PatcherTask(17);
    public static final PatcherTask TASK_18 = new PatcherTask(18);
    public static final PatcherTask TASK_19 = new PatcherTask(19);
    public static final PatcherTask TASK_20 = new PatcherTask(20);
    public static final PatcherTask TASK_21 = new PatcherTask(21);
    public static final PatcherTask TASK_22 = new PatcherTask(22);
    public static final PatcherTask TASK_23 = new PatcherTask(23);
    public static final PatcherTask PATCHER_PREFERENCES = new PatcherTask(24);
    public static final PatcherTask UPDATE_OK_CLICKED = new PatcherTask(25);
    public static final PatcherTask UPDATE_CANCEL_CLICKED = new PatcherTask(26);
    public static final PatcherTask REQUESTED_PERMISSIONS = new PatcherTask(27);
    public static final PatcherTask DEFAULT_LOGGER = new PatcherTask(28);
    public static final PatcherTask LOCAL_PUSH_PREFERENCES = new PatcherTask(29);

    public PatcherTask(int type) {
        // Arity 0 for Kotlin's Lambda base, matching the zero-argument Function0 contract.
        super(0);
        this.type = type;
    }

    /**
     * Types without a named file, including 29, share "localpushdb".
     */
    public final SharedPreferences getPreferences() {
        // Each call asks the application for the file anew. Android caches SharedPreferences per
        // name inside a process, so repeated calls for one type share one instance.
        switch (this.type) {
            case 1:
                return AppContext.getApplication().getSharedPreferences("SSDownloadTaskFile", Context.MODE_PRIVATE);
            case 9:
                return AppContext.getApplication().getSharedPreferences("InAppReview", Context.MODE_PRIVATE);
            case 11:
                return AppContext.getApplication().getSharedPreferences("pidauthstateshareprovider", Context.MODE_PRIVATE);
            case 13:
                return AppContext.getApplication().getSharedPreferences("AuthState", Context.MODE_PRIVATE);
            case 24:
                return AppContext.getApplication().getSharedPreferences("sspatcher", Context.MODE_PRIVATE);
            default:
                return AppContext.getApplication().getSharedPreferences("localpushdb", Context.MODE_PRIVATE);
        }
    }

    public final SsLogger getLogger() {
        // Types 10 and 23 use their own logger setup; every other type, including 28, gets the
        // default setup.
        switch (this.type) {
            case 10:
                return SsLogger.Companion.getLogger((Function1) AppInitAction.LOGGER_SETUP_TERTIARY);
            case 23:
                return SsLogger.Companion.getLogger((Function1) AppInitAction.LOGGER_SETUP_QUATERNARY);
            default:
                return SsLogger.Companion.getLogger((Function1) AppInitAction.LOGGER_SETUP);
        }
    }

    public final void runTask() {
        // Through invoke, only types 0, 2, 3, 5 to 8, 14, 16 to 22, 25 and 26 reach here. Cases 0
        // and 2 leave by break, which ends the method just like return.
        switch (this.type) {
            case 0:
                break;
            case 2:
                SSGamePatcher.onPatchComplete();
                break;
            case 3:
                SSGamePatcher.onEventPopupClosed(false);
                return;
            case 6:
                // No break follows, so after syncing, control falls into case 5 and returns.
                MembershipProxy.syncOwnedItems(false);
            case 5:
                return;
            case 7:
                SsLogger.verbose(MoviePlayerProxy.logger, "onStateChangedToEnd");
                MoviePlayerProxy.INSTANCE.nativeNotifyOnMoviePlayerComplete();
                return;
            case 8:
                MoviePlayerProxy.INSTANCE.nativeNotifyOnMoviePlayerError();
                return;
            case 25: {
                // The ok click is logged before the store is opened, so it is recorded even if
                // opening fails.
                WebLogger.INSTANCE.logEvents("patcher_update", new Pair<>("button", "ok"));
                String packageName = AppContext.getApplication().getPackageName();
                StoreInfo storeInfo = StoreLauncher.currentMarket();
                // This check stops the task if the package name is null, after currentMarket has
                // already run.
                Intrinsics.checkNotNullExpressionValue(packageName, "pkgName");
                // When openMarketPage returns false, a second event is added, so one failed click
                // logs button ok and then msg update_method_unsupported.
                if (!StoreLauncher.openMarketPage(storeInfo, packageName, false, null)) {
                    WebLogger.INSTANCE.logEvents("patcher_error", new Pair<>("msg", "update_method_unsupported"));
                }
            }
            // Case 25 falls through into these cases and returns here, so an ok click never logs
            // the cancel event below. Types 14 and 16 to 22 do nothing.
            case 14:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                return;
            default:
                // Among the types that invoke sends here, only 26 reaches this branch.
                WebLogger.INSTANCE.logEvents("patcher_update", new Pair<>("button", "cancel"));
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                runTask();
                return unit;
            case 1:
                return getPreferences();
            case 2:
                runTask();
                return unit;
            case 3:
                runTask();
                return unit;
            case 4: {
                // The directory lives under the app's private files directory. mkdirs returns
                // false when the directory already exists, and the File is returned in either
                // case.
                File file = new File(AppContext.getApplication().getFilesDir(), "temp_camera");
                file.mkdirs();
                return file;
            }
            case 5:
                runTask();
                return unit;
            case 6:
                runTask();
                return unit;
            case 7:
                runTask();
                return unit;
            case 8:
                runTask();
                return unit;
            case 9:
                return getPreferences();
            case 10:
                // Types 10, 23 and 28 all return a logger; only 28 uses the default setup.
                return getLogger();
            case 11:
                return getPreferences();
            case 12: {
                // Picks the first installed browser matched by the custom-tab matchers in order of
                // preference, else the first installed browser.
                List<BrowserDescriptor> browsers = BrowserSelector.getAllBrowsers(AppContext.getApplication());
                for (VersionedBrowserMatcher browserMatcher : CollectionsKt.listOf(
                        new VersionedBrowserMatcher[]{VersionedBrowserMatcher.CHROME_CUSTOM_TAB, VersionedBrowserMatcher.SAMSUNG_CUSTOM_TAB, VersionedBrowserMatcher.FIREFOX_CUSTOM_TAB})) {
                    // Each matcher rescans the whole list, so matcher order wins over list order.
                    // For a list [A, B] where A matches only FIREFOX_CUSTOM_TAB and B matches
                    // CHROME_CUSTOM_TAB, the result is B.
                    Iterator<BrowserDescriptor> it = browsers.iterator();
                    // Reset for each matcher; it stays null when no browser in the list satisfies
                    // that matcher.
                    BrowserDescriptor browser = null;
                    while (it.hasNext()) {
                        BrowserDescriptor candidate = it.next();
                        if (browserMatcher.matches(candidate)) {
                            browser = candidate;
                            break;
                        }
                    }
                    if (browser != null) {
                        return browser;
                    }
                }
                // Reached only when no matcher found a browser. With no browsers installed the
                // list is empty and get(0) throws IndexOutOfBoundsException.
                return browsers.get(0);
            }
            case 13:
                return getPreferences();
            case 14:
                runTask();
                return unit;
            case 15:
                // A new holder is created on every call; nothing is cached here.
                return new PurchaseHolder();
            case 16:
                runTask();
                return unit;
            case 17:
                runTask();
                return unit;
            case 18:
                runTask();
                return unit;
            case 19:
                runTask();
                return unit;
            case 20:
                runTask();
                return unit;
            case 21:
                runTask();
                return unit;
            case 22:
                runTask();
                return unit;
            case 23:
                return getLogger();
            case 24:
                return getPreferences();
            case 25:
                runTask();
                return unit;
            case 26:
                runTask();
                return unit;
            case 27: {
                PackageManager packageManager = AppContext.getApplication().getPackageManager();
                // Each null check stops the task with an error naming the expression, rather than
                // failing later inside getPackageInfoCompat.
                Intrinsics.checkNotNullExpressionValue(packageManager, "appctx.packageManager");
                String packageName = AppContext.getApplication().getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "appctx.packageName");
                // GET_PERMISSIONS fills requestedPermissions.
                String[] requestedPermissions = PackageInfoCompatKt.getPackageInfoCompat(packageManager, packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
                // requestedPermissions is null when the app declares no permissions. Returning an
                // empty array spares callers a null check.
                if (requestedPermissions == null) {
                    return new String[0];
                }
                return requestedPermissions;
            }
            case 28:
                return getLogger();
            default:
                // Reached by type 29, whose getPreferences default gives the localpushdb file, and
                // by any out-of-range type.
                return getPreferences();
        }
    }
}
