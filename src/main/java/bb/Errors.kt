package bb

import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import java.io.IOException

/**
 * The error that the work failed with, taken out of the wrappers that Rx puts around it.
 */
fun Throwable.normalizeError(): Throwable = when (this) {
    is CompositeException -> exceptions.first().normalizeError()
    is UndeliverableException, is OnErrorNotImplementedException -> cause?.normalizeError() ?: this
    else -> this
}

/**
 * True when this error, or one of its causes, is a failure to reach the server.
 */
fun Throwable.isOrCausedByNetworkException(): Boolean = generateSequence(this) { it.cause }.any { it is IOException }
