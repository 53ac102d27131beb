// Stand-in for kotlinx.coroutines.CoroutineScope (readable rename): is the real interface.
package coroutine;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
