// Stand-in for Firebase's RemoteConfigComponent (shrunk name): holds the one remote config.
package ka;

public final class j_2 {
    private final b_2 config = new b_2();

    public b_2 c() {
        return config;
    }
}
