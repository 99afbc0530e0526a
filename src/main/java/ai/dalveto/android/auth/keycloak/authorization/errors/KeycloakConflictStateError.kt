package ai.dalveto.android.auth.keycloak.authorization.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode

/**
 * Conflict state error.
 */
class KeycloakConflictStateError(errorCode: ErrorCode, message: String? = null, cause: Throwable? = null) :
    BaseError(errorCode, message, cause)
