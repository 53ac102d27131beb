package viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import event.LiveEvent
import kr.co.sysavan.pinkfongid.membership.data.Product

/**
 * Events of the membership screens, each bound by MembershipViewObserver to a dialog, toast or
 * action.
 */
abstract class MembershipBaseViewModel : ViewModel() {
    @JvmField val purchaseEvent = LiveEvent<Any?>()
    @JvmField val messageEvent = LiveEvent<Any?>()
    @JvmField val productEvent = LiveEvent<Any?>()
    @JvmField val messageResEvent = LiveEvent<Any?>()
    @JvmField val stateEvent = LiveEvent<Any?>()
    @JvmField val retryEvent = LiveEvent<Any?>()
    @JvmField val dialogActionEvent = LiveEvent<Any?>()

    /** Login first, then the purchase of the product. */
    @JvmField val purchaseHandler = PurchaseHandler()

    /** Retries the restore; attempt is the attempt number. */
    abstract fun retry(attempt: Int)

    /** Opens PID login for the result with the request code. */
    abstract fun open(activity: FragmentActivity, requestCode: Int)

    inner class PurchaseHandler {
        /** The product whose purchase waits for login, or null. */
        var pending: Product.Interactive? = null

        fun handle(product: Product.Interactive) {
            pending = product
            dialogActionEvent.value = product
        }
    }
}
