// Stand-in for kotlinx.coroutines.CoroutineScope (readable rename): is the real interface.
package coroutines;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
