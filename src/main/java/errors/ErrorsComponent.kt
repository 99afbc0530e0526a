/*
 * Serves both handlers from one user error handler, made on first use, that works on the main
 * thread.
 */
package errors

import com.yandex.crowd.core.errors.ErrorHandler
import com.yandex.crowd.core.errors.UserErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers

class ErrorsComponent : ErrorsApi {

    private val userErrorHandler: UserErrorHandler by lazy { UserErrorHandler(AndroidSchedulers.mainThread()) }

    /**
     * Same instance as userErrorHandler() gives.
     */
    override fun retriableErrorHandler(): ErrorHandler = userErrorHandler

    override fun userErrorHandler(): UserErrorHandler = userErrorHandler
}
