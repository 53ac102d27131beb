// Stand-in for androidx.lifecycle.LifecycleCoroutineScope under a readable rename: the same scope as coroutines.CoroutineScope.
package lifecycle;

public interface CoroutineScope extends coroutines.CoroutineScope {
}
