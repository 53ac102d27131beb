// Stand-in for ExoPlayer's DRM session manager (readable name; host library, type only).
package sessions;

public interface SessionProvider {
}
