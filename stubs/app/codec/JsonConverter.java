// Stand-in for an ads-SDK value converter (host library, compile only).
package app.codec;

public interface JsonConverter {
    Object convert(Object value);
}
