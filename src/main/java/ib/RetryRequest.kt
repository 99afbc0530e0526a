package ib

import com.yandex.crowd.core.errors.ErrorRequest

enum class RetryResult {
    SUCCESSED,
    FAILED
}

/**
 * A request to resolve an error, after which the failed work may run again. The first answer
 * counts; the request is done with once answered.
 */
class RetryRequest(error: Throwable, private val onResult: (RetryResult) -> Unit) : ErrorRequest(error) {

    override fun onSuccess(success: Boolean) {
        if (!isDisposed) {
            onResult(if (success) RetryResult.SUCCESSED else RetryResult.FAILED)
            dispose()
        }
    }
}
