// Stand-in for kotlinx.coroutines.sync.MutexImpl (shrunk name): hands every call on to a real Mutex.
package vb

import kotlinx.coroutines.sync.Mutex

class d_2(locked: Boolean) : a_2, Mutex by Mutex(locked)
