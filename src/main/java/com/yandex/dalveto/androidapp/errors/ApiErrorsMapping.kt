/*
 * Translates backend error constants into the app's error categories, with one when branch per
 * constant and no state. The result type, TerminalErrorCode, is an alias of the shared
 * ErrorCategory type, so callers get a core category rather than an app-local enum. Adding a
 * backend error means adding a branch here, or it ends in the fallback.
 */
package com.yandex.dalveto.androidapp.errors

import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoBackendError

/**
 * Converts a backend error into the code the app reports and displays. Most branches pair
 * constants of the same name. Any DalvetoBackendError without a branch here falls to UNKNOWN_ERROR
 * through the else branch, so a newly added constant compiles and quietly becomes UNKNOWN_ERROR
 * until it gets its own line.
 */
internal fun resolveByApiCode(apiCode: DalvetoBackendError): TerminalErrorCode = when(apiCode) {
    // Each backend constant appears on the left side only once, so the order of branches does not
    // change the result.
    DalvetoBackendError.NO_CONNECTION -> TerminalErrorCode.NO_CONNECTION
    DalvetoBackendError.NO_SECURITY_CONNECTION -> TerminalErrorCode.NO_SECURITY_CONNECTION
    DalvetoBackendError.NO_SERVER_CONNECTION -> TerminalErrorCode.NO_SERVER_CONNECTION
    // A timeout is folded into NO_SERVER_CONNECTION, so after mapping it can no longer be told
    // apart from the backend's own NO_SERVER_CONNECTION.
    DalvetoBackendError.CONNECTION_TIMEOUT -> TerminalErrorCode.NO_SERVER_CONNECTION
    // The backend constant is spelled CANCELED and the category CANCELLED; renaming either side
    // must keep this branch in step.
    DalvetoBackendError.REQUEST_CANCELED -> TerminalErrorCode.REQUEST_CANCELLED
    DalvetoBackendError.SERVER_UNAVAILABLE -> TerminalErrorCode.SERVER_UNAVAILABLE
    DalvetoBackendError.AGREEMENTS_ERROR -> TerminalErrorCode.AGREEMENTS_ERROR
    DalvetoBackendError.ACCESS_DENIED -> TerminalErrorCode.ACCESS_DENIED
    DalvetoBackendError.UNSUPPORTED_REGION -> TerminalErrorCode.UNSUPPORTED_REGION
    DalvetoBackendError.INVALID_REFERRAL_CODE -> TerminalErrorCode.INVALID_REFERRAL_CODE
    DalvetoBackendError.NOT_FOUND -> TerminalErrorCode.NOT_FOUND
    DalvetoBackendError.DOES_NOT_EXIST -> TerminalErrorCode.DOES_NOT_EXIST
    DalvetoBackendError.CONFLICT_STATE -> TerminalErrorCode.CONFLICT_STATE
    DalvetoBackendError.VALIDATION_ERROR -> TerminalErrorCode.VALIDATION_ERROR
    DalvetoBackendError.USER_ALREADY_REGISTERED -> TerminalErrorCode.USER_ALREADY_REGISTERED
    DalvetoBackendError.NEED_PHONE_CONFIRMATION -> TerminalErrorCode.NEED_PHONE_CONFIRMATION
    DalvetoBackendError.SECURE_PHONE_MISSING -> TerminalErrorCode.SECURE_PHONE_MISSING
    DalvetoBackendError.SECURE_PHONE_DUPLICATION -> TerminalErrorCode.SECURE_PHONE_DUPLICATION
    DalvetoBackendError.SECURE_PHONE_WAS_CHANGED -> TerminalErrorCode.SECURE_PHONE_WAS_CHANGED
    DalvetoBackendError.FNS_PHONE_MISSING -> TerminalErrorCode.FNS_PHONE_MISSING
    DalvetoBackendError.ACCOUNT_IS_UNDER_VALIDATION -> TerminalErrorCode.ACCOUNT_IS_UNDER_VALIDATION
    DalvetoBackendError.SMS_LIMIT_EXCEEDED -> TerminalErrorCode.SMS_LIMIT_EXCEEDED
    // This is kept apart from CAPTCHA_REQUIRED further down, so the two backend captcha errors
    // land in different categories.
    DalvetoBackendError.NEED_CAPTCHA_CONFIRMATION -> TerminalErrorCode.NEED_CAPTCHA_CONFIRMATION
    DalvetoBackendError.CAPTCHA_LIMIT_EXCEEDED -> TerminalErrorCode.CAPTCHA_LIMIT_EXCEEDED
    DalvetoBackendError.ACCOUNT_ALREADY_USED -> TerminalErrorCode.ACCOUNT_ALREADY_USED
    DalvetoBackendError.NOT_ENOUGH_BALANCE -> TerminalErrorCode.NOT_ENOUGH_BALANCE
    DalvetoBackendError.PAYPAL_AUTH_CODE_INVALID -> TerminalErrorCode.PAYPAL_AUTH_CODE_INVALID
    DalvetoBackendError.PAYPAL_UNVERIFIED_USER -> TerminalErrorCode.PAYPAL_UNVERIFIED_USER
    DalvetoBackendError.ACCOUNT_MUST_BE_IDENTIFIED -> TerminalErrorCode.ACCOUNT_MUST_BE_IDENTIFIED
    DalvetoBackendError.TASK_VALIDATION_ERROR -> TerminalErrorCode.TASK_VALIDATION_ERROR
    DalvetoBackendError.CAPTCHA_REQUIRED -> TerminalErrorCode.CAPTCHA_REQUIRED
    DalvetoBackendError.DATA_POLICY_AGREEMENT_REQUIRED -> TerminalErrorCode.DATA_POLICY_AGREEMENT_REQUIRED
    DalvetoBackendError.TOO_MANY_ACTIVE_ASSIGNMENTS -> TerminalErrorCode.TOO_MANY_ACTIVE_ASSIGNMENTS
    DalvetoBackendError.ALL_ASSIGNMENTS_EXHAUSTED -> TerminalErrorCode.ALL_ASSIGNMENTS_EXHAUSTED
    DalvetoBackendError.POOL_ASSIGNMENTS_EXHAUSTED -> TerminalErrorCode.POOL_ASSIGNMENTS_EXHAUSTED
    // The two withdrawal-cancel errors stay distinct, so a refusal because of the time limit can
    // be shown differently from the general refusal.
    DalvetoBackendError.WITHDRAWAL_TRANSACTION_CANNOT_BE_CANCELLED -> TerminalErrorCode.WITHDRAWAL_TRANSACTION_CANNOT_BE_CANCELLED
    DalvetoBackendError.WITHDRAWAL_TRANSACTION_CANNOT_BE_CANCELLED_DUE_TO_TIME_LIMIT -> TerminalErrorCode.WITHDRAWAL_TRANSACTION_CANNOT_BE_CANCELLED_DUE_TO_TIME_LIMIT
    DalvetoBackendError.WIDGET_NOT_FOUND -> TerminalErrorCode.WIDGET_NOT_FOUND
    DalvetoBackendError.SAVED_PHONE_REQUIRES_CONFIRMATION -> TerminalErrorCode.SAVED_PHONE_REQUIRES_CONFIRMATION
    // The signup and changing variants get their own categories rather than sharing
    // SECURE_PHONE_DUPLICATION or NEED_PHONE_CONFIRMATION, so those flows can react separately.
    DalvetoBackendError.SECURE_PHONE_DUPLICATION_FOR_SIGNUP -> TerminalErrorCode.SECURE_PHONE_DUPLICATION_FOR_SIGNUP
    DalvetoBackendError.NEED_PHONE_CONFIRMATION_FOR_SIGNUP -> TerminalErrorCode.NEED_PHONE_CONFIRMATION_FOR_SIGNUP
    DalvetoBackendError.NEED_PHONE_CONFIRMATION_FOR_CHANGING -> TerminalErrorCode.NEED_PHONE_CONFIRMATION_FOR_CHANGING
    DalvetoBackendError.HAS_ANOTHER_SECURE_PHONE -> TerminalErrorCode.HAS_ANOTHER_SECURE_PHONE
    DalvetoBackendError.MISSING_SAVED_PHONE_TO_SECURE -> TerminalErrorCode.MISSING_SAVED_PHONE_TO_SECURE
    DalvetoBackendError.SAME_PHONE_FOR_CHANGING -> TerminalErrorCode.SAME_PHONE_FOR_CHANGING
    else -> TerminalErrorCode.UNKNOWN_ERROR
}
