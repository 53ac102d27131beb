package app.purchase

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import catalog.ProductItem
import domain.ProductUseCase
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.sysavan.pinkfongid.membership.data.Product
import kr.co.sysavan.pinkfongid.membership.data.ProductPage
import kr.co.sysavan.pinkfongid.membership.data.Result
import kr.co.sysavan.pinkfongid.membership.data.State
import kr.co.sysavan.pinkfongid.membership.data.request.LoginRequest
import kr.co.sysavan.pinkfongid.membership.data.request.PurchaseRequest
import membership.MembershipHolder
import viewmodel.MembershipBaseViewModel

/**
 * The interactive product screen's state: the product page, the selected product, restore and
 * purchase. The page is loaded when the view model is made.
 */
class MembershipViewModel(
    @JvmField val repository: ProductUseCase,
    private val requestFactory: Any?,
) : MembershipBaseViewModel() {
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val userGroup = MutableLiveData<String>()
    val displayItems = MutableLiveData<List<String>>()
    val promoCode = MutableLiveData<String?>()
    val promoResult = MutableLiveData<String?>()
    val loginRequired = MutableLiveData<Boolean?>(false)
    val productItems = MutableLiveData<List<Any>?>()
    /** A failed page load's state, shown in the state dialog (Retry loads the products again). */
    @JvmField val errorState = MutableLiveData<State>()
    val state = MutableLiveData<State?>()
    val priceAmount = MutableLiveData<String?>()
    val currencyCode = MutableLiveData<String?>()
    val subscriptionFlag = MutableLiveData<Boolean>()
    var dispatcher: CoroutineDispatcher = Dispatchers.IO
    var products: List<Product> = emptyList()
        private set

    /** The activity that started the last purchase (the store flow runs over it). */
    internal var purchaseActivity: WeakReference<Activity>? = null

    /** Scope of the tasks on the main thread, cancelled with the view model. */
    private val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    init {
        viewModelScope.launch { applyProductPageTask(this@MembershipViewModel) }
    }

    fun applyProducts(products: List<Product>) {
        this.products = products
    }

    fun applyProductList(products: List<Product>?) {
        productItems.value = products?.filterIsInstance<Product.Interactive>()?.map { ProductItem(it, repository.isSubscribed()) }
    }

    /** Shows the notice dialog that the item's status calls for, else its purchase prompt. */
    fun selectProduct(item: ProductItem, items: List<*>) {
        if (item.product.status in Product.NOTICES) dialogActionEvent.value = item.product else productEvent.value = item.product
    }

    /** A restore answered: the products are applied again. */
    fun handleRestoreSuccess(result: Result.Success<ProductPage>) {
        val page = result.data as? ProductPage.Interactive ?: return
        applyProducts(page.products)
        applyProductList(page.products)
    }

    fun selectProductById(productId: String) = viewModelScope.launch { findProductByIdTask(this@MembershipViewModel, productId) }

    fun restore() = viewModelScope.launch { restorePurchasesTask(this@MembershipViewModel) }

    override fun retry(attempt: Int) {
        viewModelScope.launch { retryRestoreTask(this@MembershipViewModel, attempt) }
    }

    /** Starts the market purchase of the request over the activity. */
    fun purchase(activity: Activity, request: PurchaseRequest) {
        purchaseActivity = WeakReference(activity)
        loading.value = true
        viewModelScope.launch { purchaseCompletion(this@MembershipViewModel, request) }
    }

    override fun onCleared() {
        viewModelScope.cancel()
    }

    /** Opens PID login for the result to the activity, through the membership's user repository. */
    override fun open(activity: FragmentActivity, requestCode: Int) {
        MembershipHolder.useCase?.marketUseCase?.userRepository?.login(LoginRequest(activity, requestCode))
    }

    companion object {
        /** Purchase report hook (no listener in the project). */
        @JvmStatic
        fun purchaseComplete(currency: String, price: String, title: String?, inAppId: String, description: String) {
        }
    }
}

/** Runs the store purchase of the request and reloads the product page; a store failure is an error. */
internal suspend fun purchaseWork(viewModel: MembershipViewModel, request: PurchaseRequest): Result<ProductPage> {
    val activity = viewModel.purchaseActivity?.get() ?: return Result.Error(State.UnknownError)
    val purchase = kotlinx.coroutines.withContext(Dispatchers.Main) { viewModel.repository.purchase(activity, request) }
    if (purchase.billingResult.a != 0 || purchase.purchases.isNullOrEmpty()) {
        return Result.Error(State.UnknownError)
    }
    return viewModel.repository.loadProductPage()
}
