package kr.co.sysavan.sscore

suspend fun awaitAndThrowWork(): Nothing {
    // Never completes normally; only an exception or cancellation ends the collection.
    NetworkState.connectedFlow.collect(NetworkStateHandler.CONNECTED)
}
