// Stand-in for ExoPlayer's PlayerId (readable name; host library, type only).
package player;

public class PlayerTag {
}
