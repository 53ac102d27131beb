// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons (shrunk name; only read into unused locals).
package ab;

public enum a_2 {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED
}
