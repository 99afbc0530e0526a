/*
 * A parcelable snapshot of the SMS verification screen, holding the phone, the confirmation data,
 * the typed code, the latest submit and refresh results, and the counters. On construction it
 * derives the string resource of the error to highlight and whether sending the code is allowed.
 * These derived values are left out of the parcel, so the constructor computes them again when a
 * state is restored.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms

import android.os.Parcelable
import androidx.annotation.StringRes
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.ConfirmationSmsData
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.PhoneConfirmationInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.RefreshSmsInteractor
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SmsVerificationState(
    val phone: SecurePhone,
    val smsData: ConfirmationSmsData,
    val code: String = "",
    val counterDown: Int = 0,
    val verifyResult: PhoneConfirmationInteractor.Result? = null,
    val refreshCodeResult: RefreshSmsInteractor.Result? = null,
    val smsLimitExceededTimeout: Int = 60,
    val submitClickingCount: Int = 0,
    val refreshClickingCount: Int = 0,
    val isLoading: Boolean = false
): Parcelable {

    @IgnoredOnParcel
    val highlightedErrorMessage = highlightedErrorMessage()

    /**
     * This must stay declared after highlightedErrorMessage. sendCodeEnabled reads that property
     * during initialization, so with the order swapped it would see an uninitialized null.
     */
    @IgnoredOnParcel
    val sendCodeEnabled = sendCodeEnabled()

    /**
     * With MIN_CODE_LENGTH at 1, code "4" with no highlighted error gives true. An empty code, or
     * any highlighted error, gives false.
     */
    private fun sendCodeEnabled(): Boolean =
        code.length >= MIN_CODE_LENGTH && highlightedErrorMessage == null

    /**
     * The verify message wins when both results map to one, so a refresh error shows only when the
     * verify result has no message or is null.
     */
    private fun highlightedErrorMessage(): Int? =
        verifyResultErrorMessage() ?: refreshSmsErrorMessage()

    @StringRes
    private fun refreshSmsErrorMessage(): Int? {
        // Only timeout and confirmation-limit produce a message, and they reuse the same strings
        // as the matching verify results.
        return when (refreshCodeResult) {
            RefreshSmsInteractor.Result.SmsConfirmationTimeout ->
                R.string.key_cloak_verify_sms_error_sms_timout
            RefreshSmsInteractor.Result.ConfirmationLimitExceeded ->
                R.string.key_cloak_verify_sms_error_confirmation_limit_exceeded
            is RefreshSmsInteractor.Result.Success,
            is RefreshSmsInteractor.Result.PhoneDuplication,
            RefreshSmsInteractor.Result.Invalid,
            RefreshSmsInteractor.Result.Confirmed,
            RefreshSmsInteractor.Result.SmsLimitExceeded, null -> null
        }
    }

    @StringRes
    private fun verifyResultErrorMessage(): Int? {
        return when (verifyResult) {
            PhoneConfirmationInteractor.Result.SmsValidationError ->
                R.string.key_cloak_verify_sms_error_label_validation_error
            PhoneConfirmationInteractor.Result.SmsConfirmationTimeout ->
                R.string.key_cloak_verify_sms_error_sms_timout
            PhoneConfirmationInteractor.Result.SamePhoneValidationError ->
                R.string.confirmation_editing_same_phone_added_error
            PhoneConfirmationInteractor.Result.ConfirmationLimitExceeded ->
                R.string.key_cloak_verify_sms_error_confirmation_limit_exceeded
            is PhoneConfirmationInteractor.Result.PhoneDuplication,
            PhoneConfirmationInteractor.Result.SmsLimitExceeded,
            PhoneConfirmationInteractor.Result.Confirmed, null -> null
        }
    }

    companion object {
        private const val MIN_CODE_LENGTH = 1

        /**
         * Wraps the raw SmsData as Valid for this phone. All other fields take their defaults:
         * empty code, no results, a timeout of 60 and zero counters.
         */
        fun initialState(
            phone: SecurePhone,
            smsData: SmsData
        ): SmsVerificationState = SmsVerificationState(
            phone = phone,
            smsData = ConfirmationSmsData.Valid(phone, smsData)
        )
    }

}
