package tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import domain.ProductUseCase

/** The TV product screen's (empty) hidden fragment. */
class HiddenFragment : Fragment()

/** What the TV product screen's view model is made with. */
class ProductDependencies

/** The TV product screen's view model. */
class TvViewModel(val repository: ProductUseCase) : ViewModel()
