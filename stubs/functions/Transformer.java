// Stand-in for a one-argument function of a host library (readable name; compile only).
package functions;

public interface Transformer {
    Object toText(Object data);
}
