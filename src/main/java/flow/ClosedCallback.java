package flow;

import app.popup.ShowResult;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import patcher.PatcherEvent;

/** Takes the first confirmed/closed report of one popup and completes the waiting show job with it. */
public final class ClosedCallback implements Function1<Object, Object> {
    public final PatcherEvent event;
    public final CompletableDeferred<ShowResult> result = CompletableDeferredKt.CompletableDeferred(null);

    public ClosedCallback(PatcherEvent event) {
        this.event = event;
    }

    @Override
    public Object invoke(Object confirmed) {
        return result.complete(new ShowResult(event, (Boolean) confirmed));
    }
}
