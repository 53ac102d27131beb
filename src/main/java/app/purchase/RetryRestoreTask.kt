package app.purchase

import kotlinx.coroutines.withContext
import kr.co.sysavan.pinkfongid.membership.data.Result

/**
 * attempt is the attempt count; an error posts either exhaustion or the next count.
 */
internal suspend fun retryRestoreTask(viewModel: MembershipViewModel, attempt: Int) {
    viewModel.run {
        loading.value = true

        val result = withContext(dispatcher) { loadRestoreResultTask(viewModel) }
        loading.value = false
        when (result) {
            is Result.Success -> {
                handleRestoreSuccess(result)
            }
            is Result.Error -> {
                // Give up after the fifth retry; otherwise report the error with the next attempt number
                if (attempt >= 5) {
                    retryEvent.value = null
                } else {
                    // For example, an error on attempt 3 posts the error state with 4.
                    stateEvent.value = Pair(result.state, attempt + 1)
                }
            }
            else -> {}
        }
    }
}
