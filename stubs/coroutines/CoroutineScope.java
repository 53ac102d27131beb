// Stand-in for kotlinx.coroutines.CoroutineScope under a readable rename: is the real type.
package coroutines;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
