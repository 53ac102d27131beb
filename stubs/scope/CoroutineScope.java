// Stand-in for kotlinx.coroutines.CoroutineScope (readable alias): hands on to the real type.
package scope;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
