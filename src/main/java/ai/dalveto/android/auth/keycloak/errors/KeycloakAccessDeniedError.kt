/*
 * Recoverable Keycloak access-denied error that carries an auth token string, besides the error
 * code and optional message and cause.
 */
package ai.dalveto.android.auth.keycloak.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Recoverable

class KeycloakAccessDeniedError(
    errorCode: ErrorCode, val authToken: String, message: String? = null, cause: Throwable? = null
) :
    BaseError(errorCode, message, cause), Recoverable
