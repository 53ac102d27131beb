/*
 * Returns the repository's product load; findProductByIdTask runs it on the dispatcher.
 */
package app.purchase

internal suspend fun loadProductsTask(viewModel: MembershipViewModel) = viewModel.run {
    repository.loadProducts()
}
