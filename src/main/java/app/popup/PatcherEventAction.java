package app.popup;

import android.net.Uri;

import lambda.TaskBase;

import callback.ResultCallback;

import errors.ErrorLogger;

import flow.ClosedCallback;

import app.weblog.WebLogger;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import patcher.PatcherEvent;

import runtime.Intrinsics;

/**
 * Receives whether the popup was confirmed. It logs the choice, may open the event URL, and always
 * forwards the result to onClosed.
 */
public final class PatcherEventAction extends TaskBase implements ResultCallback {
    public final PopupState state;
    public final boolean autoOpen;
    public final ResultCallback onClosed;

    public PatcherEventAction(PopupState state, boolean autoOpen, ClosedCallback onClosed) {
        super(1);
        this.state = state;
        this.autoOpen = autoOpen;
        this.onClosed = onClosed;
    }

    @Override
    public final Object onResult(Object value) {
        // Unboxing fails on null, so callers must pass TRUE or FALSE.
        boolean confirmed = (Boolean) value;
        PopupState popupState = this.state;
        if (confirmed) {
            PatcherEvent event = popupState.event;
            EventRecord record = new EventRecord(event, false, true, null);
            BuildersKt.launch(popupState.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, record);
            // A confirm logs two events: the OK button and the link type.
            WebLogger.logEventWith("patcher_event", new EventLogAction(popupState, 0));
            WebLogger.logEventWith("patcher_event_ok", new EventLogAction(popupState, 1));
            if (this.autoOpen) {
                // Any failure while parsing or opening the URL is only logged, so onClosed still
                // runs.
                try {
                    Uri uri = Uri.parse(popupState.event.getUrl());
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                    Intrinsics.openInBrowser(uri, null, false, 7);
                } catch (Throwable error) {
                    ErrorLogger.log(error);
                }
            }
        } else {
            popupState.getClass();
            WebLogger.logEventWith("patcher_event", new EventLogAction(popupState, 2));
        }

        // Reached on both branches, after logging.
        this.onClosed.onResult(confirmed);
        return Unit.INSTANCE;
    }
}
