package kr.co.sysavan.superphonics;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import app.push.PushConfig;
import app.push.PushHelper;

import com.google.firebase.FirebaseApp;

import kr.co.sysavan.sscore.SSConfig;

import membership.Membership;
import membership.MembershipConfigBuilder;
import membership.MembershipOption;


public final class MainApplication extends Application {
    /**
     * super.attachBaseContext must come first, because MultiDex.install reads the application info
     * through the base context. On a VM that already loads multiple dex files (ART, or the JVM
     * under Robolectric) nothing is patched.
     */
    public final void installMultiDex(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public final void attachBaseContext(Context base) {
        installMultiDex(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        SSConfig.markReady();
        SSConfig.markInitialized();
        SSConfig.init(this);
        // Read once so the push and membership configurations get the same flag.
        boolean isMembershipEnabled = Membership.isEnabled();
        PushHelper.initializeManually(new PushConfig(isMembershipEnabled, 1));
        MembershipConfigBuilder configBuilder = Membership.newConfigBuilder();
        configBuilder.useDefaults();
        configBuilder.setOption(new MembershipOption(isMembershipEnabled));
        Membership.initialize(this, configBuilder.build());
        // Started only after initialize has its built config.
        Membership.start();
    }
}
