// Stand-in for ExoPlayer's media item that owns a DRM session (readable name; host library, type only).
package sessions;

public interface SessionOwner {
}
