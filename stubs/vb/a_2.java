// Stand-in for kotlinx.coroutines.sync.Mutex (shrunk name): extends the real one.
package vb;

import kotlinx.coroutines.sync.Mutex;

public interface a_2 extends Mutex {
}
