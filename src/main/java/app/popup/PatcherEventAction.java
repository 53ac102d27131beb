/*
 * Handles a popup closing, given a Boolean that says whether the user confirmed, which decides the
 * events that are logged. A confirmed close also launches an EventRecord job on the state's scope
 * and, when autoOpen is set, opens the event URL. The onClosed callback runs last on every path
 * with the same Boolean.
 */
package app.popup;

import android.net.Uri;

import errors.ErrorLogger;

import flow.ClosedCallback;

import app.weblog.WebLogger;
import base.ContextUtils;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PatcherEventAction extends Lambda<Object> implements Function1<Object, Object> {
    public final PopupState state;
    public final boolean autoOpen;
    public final Function1<Object, Object> onClosed;

    public PatcherEventAction(PopupState state, boolean autoOpen, ClosedCallback onClosed) {
        super(1);
        this.state = state;
        this.autoOpen = autoOpen;
        this.onClosed = onClosed;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing makes a null value throw NullPointerException before anything is logged.
        boolean confirmed = (Boolean) value;
        PopupState popupState = this.state;
        if (confirmed) {
            BuildersKt.launch(popupState.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventRecord(popupState.event, false, true));
            // A confirmed close logs two events: patcher_event with button ok, then
            // patcher_event_ok with the link type.
            WebLogger.logEventWith("patcher_event", new EventLogAction(popupState, 0));
            WebLogger.logEventWith("patcher_event_ok", new EventLogAction(popupState, 1));
            if (this.autoOpen) {
                try {
                    // Any failure while parsing or opening the URL is logged and swallowed, so
                    // onClosed still runs.
                    ContextUtils.openInBrowser(Uri.parse(popupState.event.getUrl()), null, false, 7);
                } catch (Throwable error) {
                    ErrorLogger.log(error);
                }
            }
        } else {
            WebLogger.logEventWith("patcher_event", new EventLogAction(popupState, 2));
        }

        this.onClosed.invoke(confirmed);
        return Unit.INSTANCE;
    }
}
