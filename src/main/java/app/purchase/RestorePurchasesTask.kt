/*
 * Reloads the current state on the dispatcher while the loading flag is raised. A success is
 * handed to handleRestoreSuccess; an error posts the restore_all_fail message resource, and any
 * other result is ignored.
 */
package app.purchase

import kotlinx.coroutines.withContext
import kr.co.sysavan.pinkfongid.membership.data.Result
import kr.co.sysavan.ssgamelib.R

internal suspend fun restorePurchasesTask(viewModel: MembershipViewModel) {
    viewModel.run {
        loading.value = true

        val result = withContext(dispatcher) { loadCurrentStateTask(viewModel) }
        loading.value = false
        when (result) {
            is Result.Success -> {
                handleRestoreSuccess(result)
            }
            is Result.Error -> {
                messageResEvent.value = R.string.restore_all_fail
            }
            else -> {}
        }
    }
}
