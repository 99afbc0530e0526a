package errors

import com.yandex.crowd.core.errors.ErrorHandler
import com.yandex.crowd.core.errors.UserErrorHandler

/**
 * What the errors component gives the application component: the one handler that turns the
 * errors of requests into requests to the user and retries the work they resolve.
 */
interface ErrorsApi {

    fun retriableErrorHandler(): ErrorHandler

    fun userErrorHandler(): UserErrorHandler
}
