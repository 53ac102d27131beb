package kr.co.sysavan.sspermission;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks for permissions through the owner's activity-result registry. It can ask once register()
 * has run, which happens when the owner is created.
 */
public final class PermissionRequester$ByActivityResultLauncher implements ActivityResultCallback<Map<String, Boolean>> {
    private final ActivityResultRegistry registry;
    private ActivityResultLauncher<String[]> launcher;
    private Function1<Map<String, Boolean>, Unit> pending;

    public PermissionRequester$ByActivityResultLauncher(ActivityResultRegistry registry) {
        this.registry = registry;
    }

    public void register(LifecycleOwner owner) {
        launcher = registry.register("SSPermission", owner, new ActivityResultContracts.RequestMultiplePermissions(), this);
    }

    /** Returns false when not registered; else the answer goes to callback. */
    public boolean launch(String[] permissions, Function1<Map<String, Boolean>, Unit> callback) {
        if (launcher == null) {
            return false;
        }
        pending = callback;
        launcher.launch(permissions);
        return true;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        Function1<Map<String, Boolean>, Unit> callback = pending;
        pending = null;
        if (callback != null) {
            callback.invoke(result);
        }
    }
}
