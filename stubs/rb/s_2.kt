// Stand-in for kotlinx.coroutines.flow.ReadonlyStateFlow (shrunk name): hands every call on to the wrapped state flow.
package rb

import kotlinx.coroutines.flow.StateFlow

class s_2(flow: w_2) : StateFlow<Any?> by flow
