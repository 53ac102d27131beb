package kr.co.sysavan.cocos2dx.common;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.WeakReference;

import kr.co.sysavan.SSGamePermission;
import kr.co.sysavan.SSGameUtils;
import kr.co.sysavan.sspermission.SSPermissionActivityResultDelegate;
import kr.co.sysavan.sscore.SSConfig;
import kr.co.sysavan.sscore.StoreLauncher;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's host activity: the engine's activity plus the host side of the client messages and
 * the environment the game reads at start.
 */
public abstract class SSGameLibActivity extends Cocos2dxActivity {
    private static final String TAG = "SSGameLibActivity";
    private SSPermissionActivityResultDelegate permissionDelegate;

    /** flag and value are given by the subclass; nothing in the project reads them. */
    public SSGameLibActivity(boolean flag, long value) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionDelegate = new SSPermissionActivityResultDelegate(getActivityResultRegistry());
        getLifecycle().addObserver(permissionDelegate);
        SSGamePermission.INSTANCE.setPermissionDelegate$ssgamelib_release(new WeakReference<>(permissionDelegate));
        MoviePlayerProxy.setPlaceHolder(mFrameLayout);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /** A message from the game; subclasses answer the keys they know. */
    public void onMessageFromClient(String key, String data) {
        Log.d(TAG, "onMessageFromClient: " + key);
    }

    /** The environment the game reads at start. */
    public JSONObject getEnvJson() {
        JSONObject env = new JSONObject();
        try {
            env.put("version", SSGameUtils.getAppVersion());
            env.put("cms_id", SSConfig.getCmsId());
            env.put("variant", SSConfig.getSsVariant());
            env.put("store", StoreLauncher.currentMarket().name);
            env.put("country", SSGameUtils.getCountryCode());
        } catch (JSONException e) {
            Log.e(TAG, "getEnvJson", e);
        }
        return env;
    }
}
