// Stand-in for kotlinx.coroutines.CancellableContinuation (shrunk name): extends the real one; f resumes it.
package ob;

import kotlinx.coroutines.CancellableContinuation;

public interface j_2<T> extends CancellableContinuation<T> {
    default void f(Object value) {
        resumeWith(value);
    }
}
