/*
 * Sends auth analytics through ErrorReporter.report as an event name plus an optional parameter
 * map. The object keeps no mutable state. Each function builds its parameters from fixed keys and
 * the analyticsValue strings of enums. The closing events also derive a boolean from whether the
 * given reason is the success value, so callers pass only the enum.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.common.analytics

import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthFeedbackSource
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsReason

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent

import reporting.ErrorReporter

import java.util.Locale

import auth.AuthServices

import auth.AuthProvider

object AuthAnalytics {

    const val PHONE_DUPLICATION_ERROR_RUN_EVENT = "run_auth_phone_duplication"
    const val SMS_LIMIT_EXCEEDED_ERROR_RUN_EVENT = "run_auth_phone_sms_limit"

    const val AUTH_SYSTEM_KEY = "auth_system"
    const val AUTH_OPTION_KEY = "auth_option"

    /**
     * This is read once, when the object is initialised, and shared by every app_feedback event.
     */
    private val AUTH_APP_FEEDBACK_REASON = ContactUsReason.COMMON.analyticsValue;

    /**
     * This returns a Pair, so it can be placed directly among the entries of a mapOf call.
     */
    private fun typeAuthPhone() = "type" to "auth_phone"

    fun trackAccountInvalidToProceed(error: Throwable) {
        val errorEvent = ErrorEvent.cast(error)
        val errorCode = errorEvent.code.toString().lowercase(Locale.ENGLISH)
        ErrorReporter.report(
            event = "account_is_invalid_to_proceed",
            params = mapOf(
                "error" to errorEvent.traceCode(),
                "reason" to errorCode,
                AUTH_SYSTEM_KEY to AuthServices.Method.KEYCLOAK.analyticsName(),
            )
        )
    }

    fun trackAppFeedback(source: AuthFeedbackSource) {
        ErrorReporter.report(
            "app_feedback",
            mapOf(
                "reason" to AUTH_APP_FEEDBACK_REASON,
                "source" to source.analyticsValue
            )
        )
    }

    enum class PhoneValidationClosingReason(val analyticsValue: String) {
        VALIDATION_PASSED("did_validate"),
        ABORT_ON_CONNECTION("did_abort_on_connection"),
        ABORT_ON_SMS_LIMIT_EXCEEDED("did_abort_on_sms_limit"),
        ABORT_ON_PHONE_DUPLICATION("did_abort_on_duplication"),
        ABORT_ON_PHONE_ALREADY_CONNECTED("did_abort_on_already_connected"),
        CONTINUE_WITH_OTHER_IDENTITY_PROVIDER("did_select_other_auth_option"),
        FAILED("failed");
    }

    fun trackAuthPhoneValidationClosed(reason: PhoneValidationClosingReason) {
        ErrorReporter.report(
            event = "auth_phone_validation_closed",
            params = mapOf(
                "did_validate" to (reason == PhoneValidationClosingReason.VALIDATION_PASSED),
                "context" to reason.analyticsValue
            )
        )
    }

    fun trackAuthPhoneValidationPassed() {
        // This produces exactly the same event as calling trackAuthPhoneValidationClosed with
        // VALIDATION_PASSED.
        trackAuthPhoneValidationClosed(PhoneValidationClosingReason.VALIDATION_PASSED)
    }

    fun trackInputPhoneScreenOpened() {
        ErrorReporter.report("run_auth_phone_connection")
    }

    fun trackInputPhoneScreenSendCodeClicked() {
        ErrorReporter.report("auth_phone_connection_send_code_clicked")
    }

    fun trackOpenErrorEvent(event: String?) {
        // A null or empty name reports nothing, and any other string is sent as the event name
        // itself.
        event?.takeIf { it.isNotEmpty() }?.also {
            ErrorReporter.report(it)
        }
    }

    fun trackOpenSocialListScreen() {
        ErrorReporter.report("run_auth_options")
    }

    fun trackPhoneDuplicationChangePhoneClicked() {
        ErrorReporter.report("auth_phone_duplication_change_phone_clicked")
    }

    fun trackPhoneDuplicationIdentityProviderSelected(identityProvider: AuthProvider) {
        ErrorReporter.report(
            "auth_phone_duplication_select_auth_option_clicked",
            mapOf(
                AUTH_SYSTEM_KEY to AuthServices.Method.KEYCLOAK.analyticsName(),
                AUTH_OPTION_KEY to identityProvider.type().analyticsName()
            )
        )
    }

    fun trackShowMoreIdentityProvidersClicked() {
        ErrorReporter.report("auth_options_more_clicked")
    }

    enum class SmsVerificationClosingContext(val analyticsValue: String) {
        ABORT("did_abort"),
        VALIDATE_SMS("did_validate_sms"),
        SECURE_PHONE_DIPLICATION("secure_phone_duplication")
    }

    fun trackSmsVerificationClosed(
        context: SmsVerificationClosingContext,
        submitClicks: Int,
        refreshClicks: Int
    ) {
        // For example, VALIDATE_SMS with 2 submits and 1 refresh sends did_confirm=true, context
        // did_validate_sms, submit_count=2, refresh_count=1 and type auth_phone.
        ErrorReporter.report(
            "sms_phone_confirmation_closed", mapOf(
                "did_confirm" to (context == SmsVerificationClosingContext.VALIDATE_SMS),
                "context" to context.analyticsValue,
                "submit_count" to submitClicks,
                "refresh_count" to refreshClicks,
                typeAuthPhone()
            )
        )
    }

    fun trackSmsVerificationRefreshClicked() {
        ErrorReporter.report("sms_phone_confirmation_refresh_clicked", mapOf(typeAuthPhone()))
    }

    fun trackSmsVerificationScreenOpened() {
        ErrorReporter.report("run_auth_phone_confirmation")
    }

    fun trackSmsVerificationSubmitClicked() {
        ErrorReporter.report("sms_phone_confirmation_submit_clicked", mapOf(typeAuthPhone()))
    }
}
