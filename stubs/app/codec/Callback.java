// Stand-in for an ads-SDK callback interface (host library, type only).
package app.codec;

public interface Callback {
}
