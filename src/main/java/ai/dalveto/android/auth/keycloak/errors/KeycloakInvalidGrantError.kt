package ai.dalveto.android.auth.keycloak.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode

/**
 * Invalid grant type error.
 */
class KeycloakInvalidGrantError(errorCode: ErrorCode, message: String? = null, cause: Throwable? = null) :
    BaseError(errorCode, message, cause)
