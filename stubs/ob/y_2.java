// Stand-in for kotlinx.coroutines.CoroutineScope (shrunk name): extends the real one.
package ob;

import kotlinx.coroutines.CoroutineScope;

public interface y_2 extends CoroutineScope {
}
