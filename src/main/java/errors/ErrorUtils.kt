package errors

import com.yandex.dalveto.androidapp.errors.TerminalErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoApiException
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import com.yandex.dalveto.androidapp.errors.exceptions.findDalvetoApiException
import com.yandex.dalveto.androidapp.errors.exceptions.isNoConnectionError

object ErrorUtils {

    /**
     * The backend's answer that the error carries, searched along its causes; null when there is
     * none.
     */
    @JvmStatic
    fun findServiceException(error: Throwable): DalvetoApiException? = error.findDalvetoApiException()
}

/**
 * What a screen asks of an error it shows.
 */
class ThrowableInfo(private val error: Throwable) {

    val isConnectionError: Boolean
        get() = error.isNoConnectionError()
}

/**
 * True when the request got no answer from a working server.
 */
fun Throwable.isNetworkError(): Boolean = DalvetoAppException.extractCode(this) in TerminalErrorCode.CONNECTIVITY_ERRORS

/**
 * An error after which background work is not tried again.
 */
open class NonRetryableException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
