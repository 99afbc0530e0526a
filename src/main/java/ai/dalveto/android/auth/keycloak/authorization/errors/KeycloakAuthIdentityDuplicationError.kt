/*
 * Recoverable error for identity duplication in Keycloak authorization, carrying an error code
 * plus an optional message and cause.
 */
package ai.dalveto.android.auth.keycloak.authorization.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Recoverable

class KeycloakAuthIdentityDuplicationError(errorCode: ErrorCode, message: String? = null, cause: Throwable? = null) :
    BaseError(errorCode, message, cause), Recoverable
