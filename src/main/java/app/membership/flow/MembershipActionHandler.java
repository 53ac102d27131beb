/*
 * Turns view-model events into UI reactions for a membership screen: toasts, purchase dialogs,
 * state dialogs, retries and a login screen. MembershipViewObserver builds one instance per event
 * stream. Case 3 builds a further instance with caseId 2, so the purchase dialog's outcome flows
 * back into this same switch. All shared state comes from host: its activity is the Context for
 * every toast and dialog, and its viewModel receives retries, purchases and login requests. Each
 * instance holds nothing beyond caseId and host, so several can share one host.
 */
package app.membership.flow;

import ui.StateDialogs;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import callback.StartPurchaseCallback;

import membership.MembershipHolder;

import dialog.PrePurchaseStep;

import flow.ActivityResultDelegate;

import kr.co.sysavan.pinkfongid.membership.data.Market;
import kr.co.sysavan.pinkfongid.membership.data.Product;
import kr.co.sysavan.pinkfongid.membership.data.State;
import kr.co.sysavan.pinkfongid.membership.data.request.PurchaseRequest;
import kr.co.sysavan.ssgamelib.R;

import app.membership.dialog.PurchaseDialogClickListener;
import app.membership.dialog.PurchaseDialogParams;
import app.membership.dialog.PurchaseDialogs;
import app.membership.dialog.PurchaseResult;
import app.membership.dialog.ProductDialogResult;
import app.membership.dialog.StateDialogParams;
import app.membership.dialog.StateDialogResult;

import viewmodel.MembershipBaseViewModel;

import mapping.ResultCodeMapper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


import app.purchase.MembershipViewModel;

/**
 * Handles several membership events in one class. caseId picks the branch in invoke, and param must
 * have the type that branch casts it to, or a ClassCastException follows. Every branch returns
 * Unit.INSTANCE.
 */
public final class MembershipActionHandler extends Lambda<Object> implements Function1<Object, Object> {
    // Selects which event this handler reacts to.
    public final int caseId;

    public final MembershipViewObserver host;

    /**
     * caseId is not checked here; an unknown value only sends invoke to the default branch.
     */
    public MembershipActionHandler(MembershipViewObserver host, int caseId) {
        super(1);
        this.caseId = caseId;
        this.host = host;
    }

    @Override
    public final Object invoke(Object param) {
        // Case 0 takes a StateDialogResult, 1 a String, 2 a PurchaseResult, 3 a Product, 4 a
        // string resource id and 5 a Pair. Any other caseId treats param as a ProductDialogResult.
        switch (this.caseId) {
            case 0: {
                StateDialogResult result = (StateDialogResult) param;
                if (result == StateDialogResult.Retry) {
                    // Retries with the fixed code 1, whereas the retry callback built in case 5
                    // carries the code that came with the state.
                    host.viewModel.retry(1);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) param;
                // Case 1 only shows the text; nothing is sent back to the view model.
                Toast.makeText(host.activity, text, Toast.LENGTH_SHORT).show();

                return Unit.INSTANCE;
            }
            case 2: {
                PurchaseResult data = (PurchaseResult) param;

                // The mapped code picks the action: 2 hands the product to the purchase handler, 1
                // starts the market purchase flow, and any other code does nothing. Both acting
                // codes need a non-null product and otherwise only show a toast.
                int actionCode = ResultCodeMapper.toCode(data.resultCase);
                Product product = data.product;

                // Both acting codes show this raw text instead of the localized error, but only in
                // debug builds.
                String nullProductMessage = "Product Null When Purchase";

                switch (actionCode) {
                    case 2: {
                        if (product != null) {
                            // The cast requires host.viewModel to be a MembershipViewModel, which
                            // holds for handlers built by MembershipViewObserver because its
                            // constructor only accepts that type.
                            MembershipBaseViewModel baseViewModel = (MembershipViewModel) host.viewModel;

                            // A product that is not Interactive, such as a Ptv, fails this cast
                            // with a ClassCastException.
                            Product.Interactive interactive = (Product.Interactive) product;
                            baseViewModel.purchaseHandler.handle(interactive);
                        } else {
                            // A null product still gets feedback. Debug builds show the raw
                            // nullProductMessage text and other builds show the localized
                            // unknown-error text.
                            String message;
                            FragmentActivity activity = host.activity;
                            if (!MembershipHolder.isDebug) {
                                message = activity.getString(R.string.membership_unknown_error);
                            } else {
                                message = nullProductMessage;
                            }
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    case 1: {
                        FragmentActivity context = host.activity;
                        if (product != null) {
                            // The request type follows the market. Amazon builds it from the
                            // product alone, while Google Play also needs the context. Any other
                            // market throws NoWhenBranchMatchedException.
                            Market market = Market.currentMarket();

                            // If the chosen factory returns null, the unknown-error toast below is
                            // shown instead of the pre-purchase step.
                            PurchaseRequest purchaseRequest = null;
                            switch (market) {
                                case AMAZON: {
                                    purchaseRequest = PurchaseRequest.Amazon.Companion.from(product);

                                    break;
                                }
                                case GOOGLE_PLAY: {
                                    purchaseRequest = PurchaseRequest.Google.Companion.from(context, product);

                                    break;
                                }
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            if (purchaseRequest == null) {
                                Toast.makeText(context, R.string.membership_unknown_error, Toast.LENGTH_SHORT).show();
                            } else {
                                // Nothing is bought in this method: the request is wrapped with
                                // host in a listener and handed to the pre-purchase step, whose
                                // show() is the last call.
                                StartPurchaseCallback listener = new StartPurchaseCallback(4, host, purchaseRequest);
                                PrePurchaseStep prePurchaseStep = new PrePurchaseStep(host.activity, listener, null);

                                prePurchaseStep.show();
                            }
                        } else {
                            String message;
                            if (MembershipHolder.isDebug) {
                                message = nullProductMessage;
                            } else {
                                message = context.getString(
                                        R.string.membership_unknown_error);

                            }
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Product product = (Product) param;
                FragmentActivity activity = host.activity;
                // The purchase dialogs report through a fresh handler with caseId 2, so a
                // PurchaseResult returns to case 2 above with the same host.
                MembershipActionHandler purchaseCallback = new MembershipActionHandler(host, 2);

                PurchaseDialogParams dialogParams = new PurchaseDialogParams(activity, product, purchaseCallback);
                // The product and context are read back from dialogParams, so every dialog and
                // toast below uses the same pair.
                Product dialogProduct = dialogParams.product;
                Context context = dialogParams.context;

                // Only Ptv and Interactive products are handled; any other Product subtype falls
                // through and returns without a toast or dialog.
                if (dialogProduct instanceof Product.Ptv) {
                    if (!(dialogProduct instanceof Product.Ptv)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    Product.Ptv ptv = (Product.Ptv) dialogProduct;
                    // ptv.l(context) runs before the checks, and the checks then go in order, with
                    // the first true one choosing the dialog. If none holds, a toast is shown,
                    // with n()'s value in the text only in debug builds.
                    ptv.l(context);
                    if (ptv.t() || ptv.u()) {
                        PurchaseDialogs.showPurchasable(dialogParams);
                    } else if (ptv.z()) {
                        PurchaseDialogs.showLoginRequired(dialogParams);
                    } else if (ptv.F()) {
                        PurchaseDialogs.showAlreadyPurchased(dialogParams);
                    } else {
                        Toast.makeText(context,
                                MembershipHolder.isDebug
                                ? "\uad6c\ub9e4\uac00\ub2a5 Dialog error state : " + ptv.n()
                                + " Invalid product type!" : context.getString(R.string.membership_item_unavailable), Toast.LENGTH_SHORT).show();
                    }
                } else if (dialogProduct instanceof Product.Interactive) {
                    if (!(dialogProduct instanceof Product.Interactive)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    Product.Interactive interactive = (Product.Interactive) dialogProduct;
                    // Follows the same call-then-check pattern as the Ptv branch, with l given the
                    // context and four values read from the product itself.
                    interactive.l(context, dialogProduct.i(), dialogProduct.h(), dialogProduct.g(), dialogProduct.a());
                    String message;
                    // B() splits the checks into two chains with different orders. When it is
                    // true, already-purchased is tested before purchasable. When it is false,
                    // purchasable comes first, followed by three confirmation dialogs and a login
                    // prompt.
                    if (interactive.B()) {
                        if (interactive.D()) {
                            PurchaseDialogs.showAlreadyPurchased(dialogParams);
                            return Unit.INSTANCE;
                        }
                        if (interactive.V()) {
                            PurchaseDialogs.showPurchasable(dialogParams);
                            return Unit.INSTANCE;
                        }
                        // No dialog matched in this chain, so message is set for the single toast
                        // at the end of the branch.
                        if (MembershipHolder.isDebug) {
                            message = "\uad6c\ub9e4\uac00\ub2a5 Dialog error state : " + interactive.p() + " Invalid product type!";
                        } else {
                            message = context.getString(R.string.membership_item_unavailable);
                        }
                    } else {
                        if (interactive.C()) {
                            PurchaseDialogs.showPurchasable(dialogParams);
                            return Unit.INSTANCE;
                        }
                        if (interactive.S()) {
                            PurchaseDialogs.showAlreadyPurchased(dialogParams);
                            return Unit.INSTANCE;
                        }
                        if (interactive.U()) {
                            // Each confirmation dialog pairs a cancel listener and an action
                            // listener built on the same dialogParams, with consecutive codes: 10
                            // and 11 here, then 8 and 9, then 6 and 7 below.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage(R.string.subscribed_subs_by_other_pid_but_can_purchase);
                            AlertDialog.Builder dialogBuilder = builder.setNegativeButton(R.string.membership_cancel, new PurchaseDialogClickListener(dialogParams, 10))
                                    .setPositiveButton(R.string.membership_purchase, new PurchaseDialogClickListener(dialogParams, 11));
                            // not cancelable
                            dialogBuilder.setCancelable(false);
                            // With setCancelable(false) above, the back button or an outside tap
                            // cannot dismiss the dialog, so it closes through its buttons.
                            dialogBuilder.show();
                            return Unit.INSTANCE;
                        }
                        if (interactive.K()) {
                            PurchaseDialogs.showLoginRequired(dialogParams);
                            return Unit.INSTANCE;
                        }
                        if (interactive.W()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage(R.string.unsubscribed_subs_by_other_pid_and_require_login);
                            // This dialog's positive button carries the login label instead of the
                            // purchase label.
                            AlertDialog.Builder dialogBuilder = builder.setNegativeButton(R.string.membership_cancel, new PurchaseDialogClickListener(dialogParams, 8))
                                    .setPositiveButton(R.string.membership_do_login, new PurchaseDialogClickListener(dialogParams, 9));
                            // not cancelable
                            dialogBuilder.setCancelable(false);
                            dialogBuilder.show();
                            return Unit.INSTANCE;
                        }
                        if (interactive.H()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage(R.string.purchased_nc_item_by_other_pid_but_can_purchase);
                            AlertDialog.Builder dialogBuilder = builder.setNegativeButton(R.string.membership_cancel, new PurchaseDialogClickListener(dialogParams, 6))
                                    .setPositiveButton(R.string.membership_purchase, new PurchaseDialogClickListener(dialogParams, 7));
                            // not cancelable
                            dialogBuilder.setCancelable(false);
                            dialogBuilder.show();
                            return Unit.INSTANCE;
                        }
                        // Unlike the B() chain, the debug text here has no "Invalid product type!"
                        // suffix.
                        if (MembershipHolder.isDebug) {
                            message = "\uad6c\ub9e4\uac00\ub2a5 Dialog error state : " + interactive.p();
                        } else {
                            message = context.getString(R.string.membership_item_unavailable);
                        }
                    }
                    // Reached only when neither chain showed a dialog, since every dialog path
                    // returns early.
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }

                return Unit.INSTANCE;
            }
            case 4: {
                // param is a string resource id, so unboxing selects the Toast overload that loads
                // the text itself.
                Integer messageId = (Integer) param;
                FragmentActivity activity = host.activity;
                Toast.makeText(activity, messageId, Toast.LENGTH_SHORT).show();

                return Unit.INSTANCE;
            }
            case 5: {
                // first holds the State and second the code. second must be a Number.
                Pair stateResult = (Pair) param;
                State state = (State) stateResult.getFirst();
                int code = ((Number) stateResult.getSecond()).intValue();
                FragmentActivity activity = host.activity;
                // The code travels in ActionCallback case 0, so choosing Retry in the state dialog
                // calls viewModel.retry with this code.
                ActionCallback callback = new ActionCallback(host, code, 0);

                StateDialogParams params = new StateDialogParams(activity, state, callback);
                StateDialogs.show(params);

                return Unit.INSTANCE;
            }
            default: {
                ProductDialogResult action = (ProductDialogResult) param;
                if (action == ProductDialogResult.Login) {
                    // Only the Login choice acts; any other ProductDialogResult returns without
                    // effect.
                    host.viewModel.open(host.activity, ActivityResultDelegate.LOGIN_REQUEST_CODE);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
