/*
 * Sorts a Throwable into a category and emits analytics events and error reports through the two
 * callbacks the calling tracker supplies. ErrorBase and DalvetoAppException have their own
 * branches. Any other throwable is wrapped in an UnknownError with the UNKNOWN code and then
 * follows the ErrorBase path. Backend internal errors yield an event plus an error report, and
 * unavailable errors yield only an event. Errors that may be ignored yield at most an
 * "error_acceptable" event. Everything else yields "error_extended", one event per domain code,
 * and an error report.
 */
package com.yandex.dalveto.androidapp.core.analytics

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCodeWithDomain
import com.yandex.crowd.core.errors.Ignorable
import com.yandex.crowd.core.errors.UnknownError
import com.yandex.crowd.core.network.errors.InternalServerError
import com.yandex.crowd.core.network.errors.ServerUnavailableError
import com.yandex.dalveto.androidapp.errors.TerminalErrorCode
import com.yandex.dalveto.androidapp.errors.codes.ApplicationCodes
import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoBackendError
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import java.util.Locale

class CrowdTrackingDelegate : TrackingDelegate {

    private fun trackBaseError(
        groupId: String,
        error: ErrorBase,
        message: String?,
        logEvent: (String, Map<String, Any>?) -> Unit,
        logError: (String, Throwable, String?) -> Unit
    ) {
        // The first matching branch wins, so an error matching several types takes the earliest
        // branch.
        when (error) {
            is InternalServerError -> {
                logEvent("error_extended_backend_internal", buildExceptionParams(error))
                logError(groupId, error, message)
            }
            is ServerUnavailableError -> logEvent("error_extended_backend_unavailable", buildExceptionParams(error))
            is Ignorable -> {
                // An Ignorable error that is ignored produces nothing at all.
                if (error.isNotIgnored) {
                    logEvent("error_acceptable", buildExceptionParams(error))
                }
            }
            else -> {
                val params = buildExceptionParams(error)
                logEvent("error_extended", params)
                // Each domain event reuses the "error_extended" parameters and adds its own code.
                trackByDomainErrors(error.errorCodesWithDomain, logEvent, params)
                logError(groupId, error, message)
            }
        }
    }

    private fun trackByDomainErrors(
        errorCodesWithDomain: List<ErrorCodeWithDomain>,
        logEvent: (String, Map<String, Any>?) -> Unit,
        params: Map<String, Any>
    ) {
        errorCodesWithDomain.forEach {
            val domain = it.domain()
            val code = it.code()
            // For example, domain "auth" with code "ABC" yields event "error_by_domain_auth" with
            // code "abc". Locale.ENGLISH keeps the lowercasing the same on any device locale.
            val errorByDomainEventName = String.format(DOMAIN_FORMAT, domain)
            logEvent(
                errorByDomainEventName, params + Pair(CODE_KEY, code.lowercase(Locale.ENGLISH))
            )
        }
    }

    private fun trackDalvetoError(
        groupId: String,
        error: DalvetoAppException,
        message: String?,
        logEvent: (String, Map<String, Any>?) -> Unit,
        logError: (String, Throwable, String?) -> Unit
    ) {
        val code = error.code
        when {
            // This check comes before the code checks, so when it matches, it takes precedence
            // over whatever the code says.
            DalvetoBackendError.INTERNAL_ERROR.inCause(error) -> {
                logEvent("error_extended_backend_internal", buildExceptionParams(error))
                logError(groupId, error, message)
            }
            code == TerminalErrorCode.SERVER_UNAVAILABLE ->
                logEvent("error_extended_backend_unavailable", buildExceptionParams(error))
            // Unexpected codes are checked before codes that may be ignored. If no branch matches,
            // nothing is logged.
            code.isNotExpected -> {
                val params = buildExceptionParams(error)
                logEvent("error_extended", params)
                trackByDomainErrors(error.errorCodesWithDomain(), logEvent, params)
                logError(groupId, error, message)
            }
            code.isNotIgnored -> logEvent("error_acceptable", buildExceptionParams(error))
        }
    }

    override fun trackError(
        groupId: String,
        error: Throwable,
        message: String?,
        logEvent: (String, Map<String, Any>?) -> Unit,
        logError: (String, Throwable, String?) -> Unit
    ) {
        // Runs before the error is sorted, so the wrapper below is built around the throwable
        // after this change.
        modifyStackTrace(error, groupId)
        when (error) {
            is ErrorBase -> trackBaseError(groupId, error, message, logEvent, logError)
            is DalvetoAppException -> trackDalvetoError(groupId, error, message, logEvent, logError)
            else -> {
                val unknownError = UnknownError(ApplicationCodes.UNKNOWN, cause = error)
                // Only the wrapper's stack trace is cropped here, and the original throwable stays
                // its cause.
                cropNotSignificantStackTrace(unknownError)
                trackBaseError(groupId, unknownError, message, logEvent, logError)
            }
        }

    }

    companion object {

        private const val DOMAIN_FORMAT = "error_by_domain_%s"
        private const val CODE_KEY = "code"
    }
}
