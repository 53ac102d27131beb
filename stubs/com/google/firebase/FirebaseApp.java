// Stand-in for FirebaseApp: one app, whose only component is the remote-config stand-in.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class FirebaseApp {
    private static FirebaseApp app;
    private final FirebaseRemoteConfig remoteConfig = new FirebaseRemoteConfig();

    /**
     * This always gives an app and reads no options, while Firebase gives null when resources hold
     * no options.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (app == null) {
            app = new FirebaseApp();
        }
        return app;
    }

    public static synchronized FirebaseApp getInstance() {
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return app;
    }

    public Object get(Class<?> component) {
        return component == FirebaseRemoteConfig.class ? remoteConfig : null;
    }
}
