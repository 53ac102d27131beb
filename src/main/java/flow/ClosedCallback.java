package flow;

import app.popup.ShowResult;
import callback.ResultCallback;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import patcher.PatcherEvent;

/** Takes the first confirmed/closed report of one popup and completes the waiting show job with it. */
public final class ClosedCallback implements ResultCallback {
    public final PatcherEvent event;
    public final CompletableDeferred<ShowResult> result = CompletableDeferredKt.CompletableDeferred(null);

    public ClosedCallback(PatcherEvent event) {
        this.event = event;
    }

    @Override
    public Object onResult(Object confirmed) {
        return result.complete(new ShowResult(event, (Boolean) confirmed));
    }
}
