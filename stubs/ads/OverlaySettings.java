// Stand-in for the ads-SDK overlay settings (readable name; host library): plain holder, nothing reads it.
package ads;

public final class OverlaySettings {
    public OverlaySettings(boolean enabled, boolean b, boolean receiverFlag, float level, boolean flag, boolean option, boolean c) {
    }
}
