/*
 * Carries a ProfileValidationResult in an unchecked exception, and create builds that result from
 * an error JSON payload keyed by each ProfileField key.
 */
package com.yandex.dalveto.androidapp.profile.domain.exceptions

import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileField
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileFieldValidationResult
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileValidationResult
import org.json.JSONObject

class ProfileValidationException(val validationResult: ProfileValidationResult, cause: Throwable? = null) :
    RuntimeException(cause) {
    companion object {
        fun create(payload: JSONObject, cause: Throwable? = null): ProfileValidationException {
            val validationResult = ProfileField.values()
                .filter {
                    // A field becomes INVALID only when its key maps to an object that has both
                    // "code" and "message"; other fields are left out and so read as valid.
                    val errorJsonBody = payload.optJSONObject(it.key)
                    errorJsonBody != null && errorJsonBody.has("code") && errorJsonBody.has("message")
                }
                .associateWith { ProfileFieldValidationResult.INVALID }
                .let { ProfileValidationResult(it) }

            return ProfileValidationException(validationResult, cause)
        }
    }
}
