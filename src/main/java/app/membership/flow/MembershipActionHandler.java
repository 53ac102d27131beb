package app.membership.flow;

import ui.StateDialogs;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import callback.StartPurchaseCallback;

import membership.MembershipHolder;

import dialog.PrePurchaseStep;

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

    public MembershipActionHandler(MembershipViewObserver host, int caseId) {
        super(1);
        this.caseId = caseId;
        this.host = host;
    }

    @Override
    public final Object invoke(Object param) {
        Unit unit = Unit.INSTANCE;
        final MembershipViewObserver host = this.host;

        // Case 0 takes a StateDialogResult, 1 a String, 2 a PurchaseResult, 3 a Product, 4 a
        // string resource id and 5 a Pair. Any other caseId treats param as a ProductDialogResult.
        switch (this.caseId) {
            case 0: {
                StateDialogResult result = (StateDialogResult) param;
                // Only Retry acts. This branch always retries with 1, whereas a state dialog
                // opened from case 5 retries with its own code.
                if (result == StateDialogResult.Retry) {
                    host.viewModel.retry(1);
                }

                return unit;
            }
            case 1: {
                String text = (String) param;
                Toast.makeText(host.activity, text, Toast.LENGTH_SHORT).show();

                return unit;
            }
            case 2: {
                PurchaseResult data = (PurchaseResult) param;

                // The mapped code picks the path. 2 hands the product to the view model's purchase
                // handler and 1 starts a market purchase. Any other code does nothing.
                int iCase = ResultCodeMapper.toCode(data.resultCase);
                Product iItem = data.product;

                String ERROR = "Product Null When Purchase";

                switch (iCase) {
                    case 2: {
                        if (iItem != null) {
                            // Both casts must hold. The constructor only accepts a
                            // MembershipViewModel, and code 2 must only arrive with a
                            // Product.Interactive, or the cast throws.
                            MembershipBaseViewModel baseViewModel = (MembershipViewModel) host.viewModel;

                            Product.Interactive interactive = (Product.Interactive) iItem;
                            baseViewModel.purchaseHandler.handle(interactive);
                        } else {
                            // A null product still gets feedback. Debug builds show the raw ERROR
                            // text and other builds show the localized unknown-error text.
                            String message;
                            boolean nobug = !MembershipHolder.isDebug;
                            FragmentActivity activity = host.activity;
                            if (nobug) {
                                int id = R.string.membership_unknown_error;
                                message = activity.getString(id);
                            } else {
                                message = ERROR;
                            }
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    case 1: {
                        FragmentActivity context = host.activity;
                        if (iItem != null) {
                            // The request type follows the market. Amazon builds it from the
                            // product alone, while Google Play also needs the context. Any other
                            // market throws NoWhenBranchMatchedException.
                            Market market = Market.currentMarket();

                            PurchaseRequest purchaseRequest = null;
                            switch (market) {
                                case AMAZON: {
                                    purchaseRequest = PurchaseRequest.Amazon.Companion.from(iItem);

                                    break;
                                }
                                case GOOGLE_PLAY: {
                                    purchaseRequest = PurchaseRequest.Google.Companion.from(context, iItem);

                                    break;
                                }
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            // When the request is null, only the unknown-error toast appears and
                            // no dialog opens.
                            if (purchaseRequest == null) {
                                int id = R.string.membership_unknown_error;
                                Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
                            } else {
                                StartPurchaseCallback listener = new StartPurchaseCallback(4, host, purchaseRequest);
                                PrePurchaseStep messageObj = new PrePurchaseStep(host.activity, listener, null);

                                messageObj.show();
                            }
                        } else {
                            String str1;
                            if (MembershipHolder.isDebug) {
                                str1 = ERROR;
                            } else {
                                str1 = context.getString(
                                        R.string.membership_unknown_error);

                            }
                            Toast.makeText(context, str1, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    default:
                        break;
                }
                return unit;
            }
            case 3: {
                Product product = (Product) param;
                FragmentActivity activity = host.activity;
                // The case-2 handler receives this dialog's result, so the user's choice comes
                // back as a PurchaseResult in the branch above.
                MembershipActionHandler purchaseCallback = new MembershipActionHandler(host, 2);

                PurchaseDialogParams item = new PurchaseDialogParams(activity, product, purchaseCallback);
                Product dialogProduct = item.product;
                Context context = item.context;

                // Only Ptv and Interactive products are handled. For any other Product subtype
                // nothing is shown.
                if (dialogProduct instanceof Product.Ptv) {
                    if (!(dialogProduct instanceof Product.Ptv)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    Product.Ptv ptv = (Product.Ptv) dialogProduct;
                    // This runs before the status checks, so keep it ahead of them.
                    ptv.l(context);
                    // The first matching check wins: t or u shows purchasable, z shows login, and
                    // F shows already purchased. If none match, a toast is shown instead.
                    if (ptv.t() || ptv.u()) {
                        PurchaseDialogs.showPurchasable(item);
                    } else if (ptv.z()) {
                        PurchaseDialogs.showLoginRequired(item);
                    } else if (ptv.F()) {
                        PurchaseDialogs.showAlreadyPurchased(item);
                    } else {
                        // Debug builds add n() to the message, while other builds show the
                        // localized unavailable text.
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
                    // The product's i, h, g and a values are passed in before any status check
                    // runs.
                    interactive.l(context, dialogProduct.i(), dialogProduct.h(), dialogProduct.g(), dialogProduct.a());
                    String message;
                    // B() selects one of two check chains. Within a chain, the order decides which
                    // dialog appears when several checks are true.
                    if (interactive.B()) {
                        if (interactive.D()) {
                            PurchaseDialogs.showAlreadyPurchased(item);
                            return unit;
                        }
                        if (interactive.V()) {
                            PurchaseDialogs.showPurchasable(item);
                            return unit;
                        }
                        if (MembershipHolder.isDebug) {
                            message = "\uad6c\ub9e4\uac00\ub2a5 Dialog error state : " + interactive.p() + " Invalid product type!";
                        } else {
                            message = context.getString(R.string.membership_item_unavailable);
                        }
                    } else {
                        if (interactive.C()) {
                            PurchaseDialogs.showPurchasable(item);
                            return unit;
                        }
                        if (interactive.S()) {
                            PurchaseDialogs.showAlreadyPurchased(item);
                            return unit;
                        }
                        if (interactive.U()) {
                            // Each custom dialog pairs a cancel listener with an action listener.
                            // The selectors are 10/11 here, 8/9 and 6/7 below.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage(R.string.subscribed_subs_by_other_pid_but_can_purchase);
                            AlertDialog.Builder dialogBuilder = builder.setNegativeButton(R.string.membership_cancel, new PurchaseDialogClickListener(item, 10))
                                    .setPositiveButton(R.string.membership_purchase, new PurchaseDialogClickListener(item, 11));
                            // not cancelable
                            dialogBuilder.setCancelable(false);
                            dialogBuilder.show();
                            return unit;
                        }
                        if (interactive.K()) {
                            PurchaseDialogs.showLoginRequired(item);
                            return unit;
                        }
                        if (interactive.W()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage(R.string.unsubscribed_subs_by_other_pid_and_require_login);
                            AlertDialog.Builder dialogBuilder = builder.setNegativeButton(R.string.membership_cancel, new PurchaseDialogClickListener(item, 8))
                                    .setPositiveButton(R.string.membership_do_login, new PurchaseDialogClickListener(item, 9));
                            // not cancelable
                            dialogBuilder.setCancelable(false);
                            dialogBuilder.show();
                            return unit;
                        }
                        if (interactive.H()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage(R.string.purchased_nc_item_by_other_pid_but_can_purchase);
                            AlertDialog.Builder dialogBuilder = builder.setNegativeButton(R.string.membership_cancel, new PurchaseDialogClickListener(item, 6))
                                    .setPositiveButton(R.string.membership_purchase, new PurchaseDialogClickListener(item, 7));
                            // not cancelable
                            dialogBuilder.setCancelable(false);
                            dialogBuilder.show();
                            return unit;
                        }
                        if (MembershipHolder.isDebug) {
                            message = "\uad6c\ub9e4\uac00\ub2a5 Dialog error state : " + interactive.p();
                        } else {
                            message = context.getString(R.string.membership_item_unavailable);
                        }
                    }
                    // This is reached only when no check in either chain matched.
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }

                return unit;
            }
            case 4: {
                Integer errorCode = (Integer) param;
                FragmentActivity activity = host.activity;
                // param is a resource id, not text.
                Toast.makeText(activity, errorCode, Toast.LENGTH_SHORT).show();

                return unit;
            }
            case 5: {
                // first holds the State and second the code. second must be a Number.
                Pair stateResult = (Pair) param;
                State state = (State) stateResult.getFirst();
                int code = ((Number) stateResult.getSecond()).intValue();
                FragmentActivity activity1 = host.activity;
                // The code travels with the callback, so Retry on this state dialog calls
                // retry(code).
                ActionCallback callback = new ActionCallback(host, code, 0);

                StateDialogParams params = new StateDialogParams(activity1, state, callback);
                StateDialogs.show(params);

                return unit;
            }
            default: {
                ProductDialogResult action = (ProductDialogResult) param;
                // Other results are ignored.
                if (action == ProductDialogResult.Login) {
                    host.viewModel.open(host.activity, 257);
                }

                return unit;
            }
        }
    }
}
