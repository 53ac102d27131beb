// Stand-in for the GMS dynamic ObjectWrapper (readable name; host library, type only).
package wrapper;

public interface WrappedObject {
}
