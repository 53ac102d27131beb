// Stand-in for kotlinx.coroutines.Dispatchers (shrunk name): hands on to the real IO dispatcher.
package ob;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class i0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
