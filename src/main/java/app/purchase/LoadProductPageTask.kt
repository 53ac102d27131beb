/*
 * Returns the repository's product page; applyProductPageTask runs it on the dispatcher.
 */
package app.purchase

internal suspend fun loadProductPageTask(viewModel: MembershipViewModel) = viewModel.run {
    repository.loadProductPage()
}
