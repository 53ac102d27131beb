package callbacks;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** One callback class for several owners; caseId picks what it does. Case 5 finishes the owner activity. */
public final class ActionCallback implements Function0<Unit> {
    public final int caseId;
    public final Object owner;

    public ActionCallback(int caseId, Object owner) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        if (caseId == 5) {
            ((Activity) owner).finish();
        }
        return Unit.INSTANCE;
    }
}
