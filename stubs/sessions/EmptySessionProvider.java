// Stand-in for ExoPlayer's DRM-less session manager (readable name; host library): provides no session.
package sessions;

public final class EmptySessionProvider implements SessionProvider {
    public static final EmptySessionProvider INSTANCE = new EmptySessionProvider();
}
