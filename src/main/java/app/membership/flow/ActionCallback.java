/*
 * Carries an owner object and an int into a one-argument callback whose branch is chosen by
 * caseId. Case 0 handles a state-dialog choice by retrying on the owner's view model with the
 * stored code. Every other case drops the stored key from the owner's pending requests. Both
 * branches return Unit.INSTANCE.
 */
package app.membership.flow;

import kotlin.Unit;

import app.membership.dialog.StateDialogResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import permission.PermissionHelper;

/**
 * caseId 0 treats owner as a MembershipViewObserver and arg as a retry code. Any other caseId
 * treats owner as the PermissionHelper and arg as a pending-request key.
 */
public final class ActionCallback extends Lambda<Object> implements Function1<Object, Object> {

    public final int caseId;

    public final Object owner;
    public final int arg;

    public ActionCallback(Object owner, int arg, int caseId) {
        // Arity 1 matches the single parameter that invoke takes.
        super(1);
        this.caseId = caseId;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object param) {
        switch (this.caseId) {
            case 0: {
                StateDialogResult result = (StateDialogResult) param;

                if (result == StateDialogResult.Retry) {
                    MembershipViewObserver observer = (MembershipViewObserver) owner;
                    observer.viewModel.retry(arg);
                }

                return Unit.INSTANCE;
            }
            case 1:
                default: {
                    // Throwable
                    Throwable error = (Throwable) param;
                    PermissionHelper requester = (PermissionHelper) owner;

                    // The error is only cast and never read, so param must be a Throwable or null,
                    // or the cast fails before the key is removed.
                    requester.pendingRequests.remove(Integer.valueOf(arg));

                    return Unit.INSTANCE;
                }
        }
    }
}
