// Stand-in for ExoPlayer's DRM session manager provider (readable name; host library, compile only).
package sessions;

public interface SessionProviderFactory {
    SessionProvider createDefault(SessionOwner owner);
}
