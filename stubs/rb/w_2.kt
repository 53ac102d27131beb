// Stand-in for kotlinx.coroutines.flow.StateFlowImpl (shrunk name): hands every call on to a real MutableStateFlow.
package rb

import kotlinx.coroutines.flow.MutableStateFlow

class w_2(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    fun d(): Any? = value

    fun e(newValue: Any?) {
        value = newValue
    }
}
