package app.popup;

import coroutine.CoroutineScope;

import dispatch.Dispatchers;

import patcher.PatcherEvent;

import scopes.ScopeFactory;

import stream.ContextHolder;

public final class PopupState {
    public final PatcherEvent event;
    public final PopupHandler handler;
    /**
     * Each state gets its own scope, built from the current context with the IO dispatcher.
     */
    public final CoroutineScope scope = ScopeFactory.create(ContextHolder.current().plus(Dispatchers.IO));

    public PopupState(PatcherEvent event, PopupHandler handler) {
        this.event = event;
        this.handler = handler;
    }
}
