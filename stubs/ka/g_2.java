// Stand-in for FirebaseRemoteConfigSettings.Builder (shrunk name): a plain holder.
package ka;

public final class g_2 {
    public long a = 43200L;
}
