/*
 * Returns the repository's product load; retryRestoreTask runs it on the dispatcher.
 */
package app.purchase

internal suspend fun loadRestoreResultTask(viewModel: MembershipViewModel) = viewModel.run {
    repository.loadProducts()
}
