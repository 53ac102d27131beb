/*
 * Kotlin function object whose behavior is chosen by kind. Kinds 0 to 2 fill a log parameter map
 * for the patcher event held in state, and any other kind takes a Throwable and dismisses the
 * state's popup.
 */
package app.popup;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import patcher.PatcherEvent;

public final class EventLogAction extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final PopupState state;

    public EventLogAction(PopupState state, int kind) {
        super(1);
        this.kind = kind;
        this.state = state;
    }

    // Fills the log parameters: 0 = ok button, 1 = opened link, 2 = close button.
    public final void putParams(Map params) {
        int kind = this.kind;
        PopupState state = this.state;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(params, "$this$logEvent");
                params.put("event_id", state.event.id);
                params.put("button", "ok");
                return;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(params, "$this$logEvent");
                params.put("event_id", state.event.id);
                PatcherEvent event = state.event;
                // The type is "scheme" when the event's scheme equals its expected scheme,
                // including when both are null, and "url" otherwise.
                params.put("type", Intrinsics.areEqual(event.scheme, event.expectedScheme) ? "scheme" : "url");
                return;
            }

            // Every kind except 0 and 1 lands here, though invoke only sends kind 2.
            default: {
                Intrinsics.checkNotNullParameter(params, "$this$logEvent");
                params.put("event_id", state.event.id);
                params.put("button", "close");
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Each map kind casts value to Map first, so any other value type throws
                // ClassCastException.
                putParams((Map) value);
                return unit;

            case 1:
                putParams((Map) value);
                return unit;

            case 2:
                putParams((Map) value);
                return unit;

            default: {
                // The value is only cast; a non-Throwable throws ClassCastException before the
                // popup is dismissed.
                Throwable error = (Throwable) value;
                this.state.handler.dismiss();
                return unit;
            }
        }
    }
}
