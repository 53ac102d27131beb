// Stand-in for Firebase's RemoteConfigComponent (shrunk name): holds the one remote config.
package ka;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class j_2 {
    private final FirebaseRemoteConfig config = new FirebaseRemoteConfig();

    public FirebaseRemoteConfig c() {
        return config;
    }
}
