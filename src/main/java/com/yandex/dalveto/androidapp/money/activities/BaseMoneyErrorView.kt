/*
 * Turns wallet and money error callbacks into modal dialogs and passes the user's choice back to
 * the caller as UiEvent values through the listener. Most error methods delegate to
 * showWalletError, which logs the popup with MoneyErrorHandlers and shows a dialog with a
 * contact-support button and a cancel button. The PayPal unverified error has its own dialog with
 * a help button. The two phone errors show OK-only dialogs that cannot be cancelled, and they send
 * no tracking and no listener event. Each call builds and shows a new dialog on the given context,
 * and no state is kept between calls.
 */
package com.yandex.dalveto.androidapp.money.activities

import android.content.Context

import androidx.annotation.StringRes

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.errors.ErrorMessagesUtil
import com.yandex.dalveto.androidapp.support.domain.entities.WalletIssueInfo
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsSource
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent

import java.math.BigDecimal

class BaseMoneyErrorView(
    private val context: Context,
    private val moneyFormatter: MoneyFormatter,
    private val versionChecker: SupportedVersionChecker,
    private val feedbackTracker: FeedbackTracker,
    private val listener: (UiEvent) -> Unit
) : MoneyErrorView {

    /**
     * finish = false makes cancelling report isFinish false, while the conflict, validation and
     * identification errors rely on the default true.
     */
    override fun showAccountAlreadyUsedError(error: ErrorEvent) {
        showWalletError(error, R.string.money_account_already_used_error, finish = false)
    }

    override fun showAccountConflictError(error: ErrorEvent) {
        showWalletError(error, R.string.account_create_error_CONFLICT_STATE)
    }

    override fun showAccountIsUnderValidationError(error: ErrorEvent) {
        showWalletError(error, R.string.error_account_is_under_validation)
    }

    override fun showAccountMustBeIdentifiedError(error: ErrorEvent) {
        showWalletError(error, R.string.money_account_must_be_identified_error_message)
    }

    override fun showEmailPatternMismatch(error: ErrorEvent) {
        showWalletError(error, R.string.money_email_not_valid, finish = true)
    }

    override fun showNotEnoughMoneyError(error: ErrorEvent) {
        showWalletError(error, R.string.not_enought_money_to_withdraw_error, finish = false)
    }

    /**
     * The minimum is formatted by moneyFormatter and placed into the pattern string, so a value
     * such as 10 appears in the formatter's money style rather than as a raw BigDecimal.
     */
    override fun showNotMinAmountValueError(error: ErrorEvent, minAmountValue: BigDecimal) {
        showWalletError(
            error,
            context.getString(R.string.money_transaction_min_amount_info_pattern, moneyFormatter.format(minAmountValue)),
            finish = false
        )
    }

    override fun showPayPalUnverfiedUserError(error: ErrorEvent) {
        // The popup is tracked before it is shown, and a press on the help button is tracked again
        // separately.
        MoneyErrorHandlers.trackWalletIssuePopup(error)

        DalvetoDialog
            .builder()
            .setTitle(R.string.money_paypal_unverified_error_title)
            .setContent(R.string.money_paypal_unverified_error)
            .setPositiveButton(R.string.money_paypal_unverified_error_paypal_support) { _, _ ->
                MoneyErrorHandlers.trackWalletIssueHelpOpened(error)
                // The help button only emits CheckPaypalHelpPressed, and it does not call
                // feedbackTracker or build a WalletIssueInfo.
                listener.invoke(UiEvent.CheckPaypalHelpPressed)
            }
            .setNegativeButton(R.string.core_ui___cancel) { _, _ ->
                listener.invoke(UiEvent.WalletErrorPopupCancelled(true))
            }
            .setOnCancelListener {
                // Both the cancel button and a back press or outside touch report isFinish true,
                // so the caller cannot tell the two apart.
                listener.invoke(UiEvent.WalletErrorPopupCancelled(true))
            }
            .setCancelable(true)
            .build(context).show()
    }

    override fun showPayoneerAccountAlreadyActiveError(error: ErrorEvent) {
        showWalletError(error, R.string.money_account_already_activated_error, finish = true)
    }

    /**
     * Because the dialog cannot be cancelled, the user must press OK, and that press sends no
     * event to the listener.
     */
    override fun showPhoneMissingError() {
        DalvetoDialog
            .builder()
            .setTitle(R.string.money_mobile_phone_not_attached_popup_title)
            .setContent(R.string.money_mobile_phone_not_attached_popup_description)
            .setPositiveButton(R.string.ok, null)
            .setCancelable(false)
            .build(context)
            .show()
    }

    override fun showSecurePhoneWasChangedError() {
        DalvetoDialog
            .builder()
            .setTitle(R.string.money_mobile_phone_cahnged_popup_title)
            .setContent(R.string.money_mobile_phone_cahnged_popup_description)
            .setPositiveButton(R.string.ok, null)
            .setCancelable(false)
            .build(context)
            .show()
    }

    /**
     * The message is built from the error's trace code and from whether a newer max version
     * exists; cancelling uses the default finish of true.
     */
    override fun showUnknownError(error: ErrorEvent) {
        showWalletError(
            error,
            ErrorMessagesUtil.getUnknownErrorMessage(context, error.traceCode(), versionChecker.hasNewMaxVersion())
        )
    }

    /**
     * Resolves the string resource first, then delegates to the String overload, which does the
     * tracking and shows the dialog.
     */
    private fun showWalletError(error: ErrorEvent, @StringRes messageId: Int, finish: Boolean = true) =
        showWalletError(error, context.getString(messageId), finish)

    private fun showWalletError(error: ErrorEvent, message: String, finish: Boolean = true) {
        MoneyErrorHandlers.trackWalletIssuePopup(error)

        DalvetoDialog
            .builder()
            .setTitle(R.string.money_withdraw_error_title)
            .setContent(message)
            .setPositiveButton(R.string.write_to_support_button) { _, _ ->
                feedbackTracker.track(ContactUsSource.MONEY_ERROR).onErrorComplete().subscribe()
                // The issue details pulled from the error go to the listener, which decides how to
                // open support.
                listener.invoke(
                    UiEvent.ContactSupportPressed(MoneyErrorHandlers.extractWalletIssueInfo(error))
                )
            }
            .setNegativeButton(R.string.core_ui___cancel) { _, _ ->
                listener.invoke(UiEvent.WalletErrorPopupCancelled(finish))
            }
            .setOnCancelListener {
                // Since the dialog is cancelable, this handles a back press or outside touch and
                // sends the same event as the cancel button.
                listener.invoke(UiEvent.WalletErrorPopupCancelled(finish))
            }
            .setCancelable(true)
            .build(context).show()
    }

    /**
     * represents user interface events that might happen within [BaseMoneyErrorView].
     * [BaseMoneyErrorView] does not handle them itself and instead notifies its listener with user action info
     */
    sealed class UiEvent {

        /**
         * Carries the WalletIssueInfo that MoneyErrorHandlers extracts from the failing error.
         */
        class ContactSupportPressed(val info: WalletIssueInfo) : UiEvent()
        /**
         * The value comes from the finish argument of the error method that was called, or is
         * always true for the PayPal dialog.
         */
        class WalletErrorPopupCancelled(val isFinish: Boolean) : UiEvent()
        object CheckPaypalHelpPressed : UiEvent()
    }
}
