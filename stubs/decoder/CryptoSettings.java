// Stand-in for ExoPlayer's CryptoConfig (readable name; host library, type only).
package decoder;

public interface CryptoSettings {
}
