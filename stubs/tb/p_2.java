// Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader (shrunk name): hands on to the real Main dispatcher.
package tb;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class p_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();
}
