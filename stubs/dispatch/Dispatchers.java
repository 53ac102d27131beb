// Stand-in for kotlinx.coroutines.Dispatchers under a readable rename.
package dispatch;

public final class Dispatchers {
    public static final kotlinx.coroutines.CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
}
