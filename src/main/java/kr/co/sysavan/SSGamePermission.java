/*
 * Turns permission type codes into Android permission names and checks whether they are granted.
 * It then either launches RequestPermissionJob on the activity's lifecycle scope to ask the user,
 * or enqueues a PermissionResultRequest on SharedGLQueue carrying the current result. The grant
 * flag lives in a Ref.BooleanRef handed to whichever object continues the flow. A weakly held
 * permission delegate is kept here with release-only accessors.
 */
package kr.co.sysavan;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import permission.PermissionHelper;

import java.lang.ref.WeakReference;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.ssgamelib.SharedGLQueue;
import kr.co.sysavan.sspermission.SSPermissionActivityResultDelegate;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import org.cocos2dx.lib.Cocos2dxActivity;

import gametasks.PermissionResultRequest;
import gametasks.RequestPermissionJob;

public final class SSGamePermission {

    /**
     * Weak so the delegate can be collected; starts out empty.
     */
    private static WeakReference<SSPermissionActivityResultDelegate> permissionDelegate = new WeakReference(null);
    public static final SSGamePermission INSTANCE = new SSGamePermission();

    private SSGamePermission() {
        super();
    }

    public final native void nativeRequestPermissionResult(int requestCode, boolean granted, boolean showRationale);

    /**
     * Type 0 uses permissionRaw unchanged, 1 maps to CAMERA, and 2 or 3 map to
     * WRITE_EXTERNAL_STORAGE. Any other value throws IllegalStateException.
     */
    public static final void requestPermission(
            int requestCode,
            int permissionType,
            String permissionRaw,
            boolean isPermitted) {
        String ioPermission = permissionRaw;
        if (permissionType == 1) {
            ioPermission = Manifest.permission.CAMERA;
        } else if (permissionType == 3 || permissionType == 2) {
            ioPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        } else if (permissionType != 0) {
            throw new IllegalStateException("Unknown RequestPermissionType");
        }

        Ref.BooleanRef grantedRef = new Ref.BooleanRef();
        grantedRef.element = PermissionHelper.check(ioPermission);
        // From API 29 on, a type 3 permission that is not granted counts as granted when the
        // manifest does not request it. For example, on API 30 an app without
        // WRITE_EXTERNAL_STORAGE in its manifest skips the prompt.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && permissionType == 3 && !grantedRef.element) {
            Object requestedPermissions;
            try {
                PackageInfo packageInfo = AppContext.getApplication().getPackageManager().getPackageInfo(AppContext.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
                String[] permissions = packageInfo.requestedPermissions;
                if (permissions == null) {
                    permissions = new String[0];
                }

                requestedPermissions = permissions;
            } catch (Throwable e) {
                requestedPermissions = ResultKt.createFailure(e);
            }

            // If the package lookup throws, the empty array means nothing is contained, so the
            // permission is treated as granted.
            if (requestedPermissions instanceof Result.Failure) {
                requestedPermissions = new String[0];
            }

            if (!ArraysKt.contains((String[]) requestedPermissions, ioPermission)) {
                grantedRef.element = true;
            }
        }

        // The user is asked only when the permission is not granted and isPermitted is false. With
        // isPermitted true, the checked value is reported as it stands, even when it is false.
        if (!grantedRef.element && !isPermitted) {
            CoroutineScope mainScope = INSTANCE.getMainScope();
            if (mainScope != null) {
                BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestPermissionJob(ioPermission, grantedRef, requestCode));
            }
        } else {
            SharedGLQueue.INSTANCE.enqueue(new PermissionResultRequest(requestCode, grantedRef));
        }
    }

    /**
     * Always false below API 23; checkNotNull throws when no activity exists.
     */
    public static final boolean requestPermission$shouldShowRequestPermissionRationale(String permission) {
        boolean shouldShow = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Cocos2dxActivity context = Cocos2dxActivity.getActivity();
            Intrinsics.checkNotNull(context);
            shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(context, permission);
        }

        return shouldShow;
    }

    private final CoroutineScope getMainScope() {
        Cocos2dxActivity context = Cocos2dxActivity.getActivity();
        return context != null ? LifecycleOwnerKt.getLifecycleScope(context) : null;
    }

    public final WeakReference<SSPermissionActivityResultDelegate> getPermissionDelegate$ssgamelib_release() {
        return permissionDelegate;
    }

    public final void setPermissionDelegate$ssgamelib_release(WeakReference<SSPermissionActivityResultDelegate> weak) {
        permissionDelegate = weak;
    }
}
