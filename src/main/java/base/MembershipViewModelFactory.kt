/*
 * Builds the membership and TV view models, both over the same product use case. Any other class
 * is refused with IllegalArgumentException.
 */
package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.purchase.MembershipViewModel
import domain.ProductUseCase
import tv.TvViewModel

/** Makes the product screens' view models over the product use case. */
class MembershipViewModelFactory(private val useCase: ProductUseCase, private val dependencies: Any?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // The branches are checked in order. A request for a supertype that both models share
            // matches this first branch.
            modelClass.isAssignableFrom(MembershipViewModel::class.java) -> MembershipViewModel(useCase, dependencies)
            modelClass.isAssignableFrom(TvViewModel::class.java) -> TvViewModel(useCase)
            else -> throw IllegalArgumentException("Unknown view model: $modelClass")
        } as T
}
