package errors

import com.yandex.crowd.core.errors.ErrorHandler
import com.yandex.crowd.core.errors.UserErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers

class ErrorsComponent : ErrorsApi {

    private val retriableErrorHandler: ErrorHandler by lazy { UserErrorHandler(AndroidSchedulers.mainThread()) }

    override fun retriableErrorHandler(): ErrorHandler = retriableErrorHandler
}
