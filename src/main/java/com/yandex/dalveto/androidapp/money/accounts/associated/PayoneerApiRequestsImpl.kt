/*
 * POSTs to the Payoneer login-link endpoint without a withData body and emits the loginLink string
 * read from the JSON reply. Every failure is first wrapped as a REQUEST_PAYONEER_LOGIN_LINK error.
 * A wrapped error whose code is CONFLICT_STATE is then rebuilt with the
 * PAYONEER_ACCOUNT_ALREADY_ACTIVE category, and any other error passes through unchanged.
 */
package com.yandex.dalveto.androidapp.money.accounts.associated

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import org.json.JSONObject
import io.reactivex.Single

class PayoneerApiRequestsImpl : PayoneerApiRequests {

    override fun requestLoginLink(): Single<String> {
        return APIRequest.Builder<String>().withPath(PATH)
                .withMethod(APIRequest.Method.POST)
                .build { it -> parse(it) }
                .runRx()
                .onErrorResumeNext {
                    val errorEvent = AssignmentErrorType.REQUEST_PAYONEER_LOGIN_LINK.wrap(it)
                    // A conflict here means the Payoneer account is already active
                    Single.error<String>(
                            if (errorEvent.code == ErrorCategory.CONFLICT_STATE) {
                                // Copies the exception code, cause, payload and error body from
                                // the wrapped error and changes only its category.
                                ErrorEvent(
                                        errorEvent.exceptionCode,
                                        ErrorCategory.PAYONEER_ACCOUNT_ALREADY_ACTIVE,
                                        errorEvent.cause,
                                        errorEvent.payload(),
                                        errorEvent.errorBody
                                )
                            } else {
                                errorEvent
                            }
                    )
                }
    }

    /**
     * org.json throws JSONException if the reply isn't a JSON object or has no loginLink key.
     */
    private fun parse(json: String): String {
        val jsonObject = JSONObject(json)
        return jsonObject.getString("loginLink")
    }

    companion object {
        private const val PATH = "/api/worker/finance/payoneer/login-link"
    }
}
