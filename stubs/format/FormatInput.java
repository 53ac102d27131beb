// Stand-in for ExoPlayer's FormatHolder (readable name; host library, type only).
package format;

public class FormatInput {
}
