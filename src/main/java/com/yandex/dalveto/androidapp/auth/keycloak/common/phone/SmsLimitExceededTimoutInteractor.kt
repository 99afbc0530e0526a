/*
 * Takes the first environment emitted by EnvInteractor and reads the SMS limit timeout from its
 * config, returning a Maybe that is empty when no usable integer exists.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.common.phone

import com.yandex.dalveto.androidapp.resources.env.Env
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor
import io.reactivex.Maybe
import org.json.JSONArray

class SmsLimitExceededTimoutInteractor(
    private val envInteractor: EnvInteractor
) {
    fun getSmsTimeout(): Maybe<Int> {
        // Errors from the env stream become completion, so subscribers get a value or empty but
        // never an error.
        return envInteractor.envUpdates()
            .firstElement()
            .flatMap { env -> extractSmsTimeoutFrom(env) }
            .onErrorComplete()

    }

    // Empty when the config has no value or it is not a number.
    internal fun extractSmsTimeoutFrom(env: Env): Maybe<Int> {
        // The value is the first array element, so ["30"] gives 30, while ["abc"], an empty array
        // or a null config gives empty.
        val jsonArray: JSONArray? = env.config?.optJSONArray(SMS_TIMEOUT_KEY)
        val timeoutJsonValue = jsonArray?.optString(0, null)
        val timoutInt = timeoutJsonValue?.toIntOrNull()
        return if (timoutInt == null) Maybe.empty() else Maybe.just(timoutInt)
    }

    companion object {
        private const val SMS_TIMEOUT_KEY = "auth_phone_sms_limit_timeout_minutes"
        const val DEFAULT_SMS_LIMIT_EXCEEDED_TIMEOUT = 60
    }
}
