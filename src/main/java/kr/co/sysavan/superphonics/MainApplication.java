package kr.co.sysavan.superphonics;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import app.push.PushConfig;
import app.push.PushHelper;

import h1.b_2;

import java.io.File;
import java.util.HashSet;

import kr.co.sysavan.sscore.SSConfig;

import membership.Membership;
import membership.MembershipConfigBuilder;
import membership.MembershipOption;

import x8.g_2;

public final class MainApplication extends Application {
    /**
     * super.attachBaseContext must come first, because getApplicationInfo below needs the base
     * context.
     */
    public final void installMultiDex(Context base) {
        super.attachBaseContext(base);
        HashSet installedApk = b_2.a;
        Log.i("MultiDex", "Installing application");
        // When the VM already loads multiple dex files, nothing is patched.
        if (b_2.b) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException ignored) {
                Log.w("MultiDex", "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.", ignored);
            }
            // Without ApplicationInfo, such as on a test context, installation is skipped rather
            // than failed.
            if (applicationInfo == null) {
                Log.i("MultiDex", "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
            } else {
                // Installs using the APK path and the app data directory.
                b_2.b(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                Log.i("MultiDex", "install done");
            }
        } catch (Exception e) {
            Log.e("MultiDex", "MultiDex installation failure", e);
            // Any failure stops startup. Only the cause's message is kept, not the cause itself.
            throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        installMultiDex(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        g_2.f(this);
        SSConfig.markReady();
        SSConfig.markInitialized();
        SSConfig.init(this);
        // Read once so the push and membership configurations get the same flag.
        boolean isMembershipEnabled = Membership.isEnabled();
        PushHelper.initializeManually(new PushConfig(isMembershipEnabled, 1));
        MembershipConfigBuilder membershipParam = Membership.newConfigBuilder();
        membershipParam.useDefaults();
        membershipParam.setOption(new MembershipOption(isMembershipEnabled));
        Membership.initialize(this, membershipParam.build());
        // Started only after initialize has its built config.
        Membership.start();
    }
}
