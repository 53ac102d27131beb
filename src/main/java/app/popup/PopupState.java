package app.popup;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import patcher.PatcherEvent;

public final class PopupState {
    public final PatcherEvent event;
    public final PopupHandler handler;
    /**
     * Each state gets its own scope, built from a new SupervisorJob with the IO dispatcher.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    public PopupState(PatcherEvent event, PopupHandler handler) {
        this.event = event;
        this.handler = handler;
    }
}
