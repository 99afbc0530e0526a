/*
 * Displays and edits a Qiwi wallet whose identifier is a phone number, with one editable field. A
 * single MobilePhoneTextHelper, built with the Qiwi code-to-mask table, formats the stored id,
 * backs the text watcher, validates input and strips it back to digits. setupEditableView must run
 * before setupFieldsValidation, because it creates the watcher that the latter attaches.
 * validateFields wraps the helper's phone check in a QiwiValidationResult, and extractData stores
 * only the digits.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards

import android.content.res.Resources
import android.text.Selection
import android.view.View
import android.widget.TextView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.money.accounts.WalletData
import com.yandex.dalveto.androidapp.money.activities.views.QiwiValidationResult
import com.yandex.dalveto.androidapp.money.activities.views.WalletValidationResult
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextWatcher
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.QiwiCodeToPhoneMaskProvider
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.formatText
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem
import com.yandex.dalveto.androidapp.money.systems.WalletConfig

class Qiwi(
    paymentSystem: PaymentSystem<*, *>,
    data: WalletData.Qiwi,
    walletConfig: WalletConfig?
) : SimpleWalletView<WalletData.Qiwi>(
    paymentSystem,
    data,
    walletConfig,
    R.color.text_black,
    R.color.text_white,
    R.drawable.qiwi_card,
    R.drawable.qiwi_card_disabled,
    R.drawable.qiwi_card_mini,
    R.drawable.three_dots_menu_vertical_dark,
    R.drawable.three_dots_menu_vertical_light,
    R.string.money_qiwi_wallet_tax_info
) {
    /**
     * Shared by formatting, the watcher, validation and digit extraction, so all of them use the
     * same Qiwi masks.
     */
    private val mobilePhoneTextHelper = MobilePhoneTextHelper(QiwiCodeToPhoneMaskProvider)

    /**
     * A null wallet id is formatted as an empty string instead of failing.
     */
    override fun formatWalletId(walletIdValue: String?) = mobilePhoneTextHelper.formatText(walletIdValue ?: "")

    override fun getEditableTextViews(view: View): List<TextView> = listOf(getWalletIdView(view))

    override fun setupEditableView(view: View) {
        setupSimpleWalletEditableView(
            view,
            3,
            R.string.money_qiwi_wallet_id_hint,
            true
        )

        val mobilePhoneEditTextView = getWalletIdView(view)
        // Assigns the lateinit watcher; setupFieldsValidation throws
        // UninitializedPropertyAccessException if it runs before this line.
        mobilePhoneTextWatcher = MobilePhoneTextWatcher(mobilePhoneEditTextView, mobilePhoneTextHelper)

        // An empty field is seeded with "+" so typing starts after the plus sign; existing text is
        // re-run through the mask instead.
        if (mobilePhoneEditTextView.text.isEmpty()) {
            mobilePhoneEditTextView.setText(START_TEXT)
        } else {
            mobilePhoneEditTextView.setText(mobilePhoneTextHelper.formatText(mobilePhoneEditTextView.text.toString()))
        }
        // Puts the cursor at the end of whatever text was just set.
        Selection.setSelection(mobilePhoneEditTextView.editableText, mobilePhoneEditTextView.text.length)
    }

    /**
     * Set only in setupEditableView.
     */
    private lateinit var mobilePhoneTextWatcher: MobilePhoneTextWatcher

    override fun setupFieldsValidation(view: View) {
        // Starts reformatting on every edit once the initial text has been placed.
        getWalletIdView(view).addTextChangedListener(mobilePhoneTextWatcher)
    }

    override fun validateFields(view: View): WalletValidationResult {
        // Passes the Qiwi minimum digit count, so the helper judges length as well as format.
        val phoneValidation =
            mobilePhoneTextHelper.validatePhoneNumber(getWalletIdView(view).text.toString(), MINIMUM_QIWI_PHONE_NUMBER_DIGIT_COUNT)
        return QiwiValidationResult(phoneValidation)
    }

    override fun setupMoneyDurationInfoText(moneyDurationInfo: TextView) {
        moneyDurationInfo.setText(R.string.qiwi_transaction_duration_info)
    }

    override fun extractData(view: View, associated: Boolean): WalletData.Qiwi {
        // The stored wallet id is the field text reduced to digits by the helper, so mask
        // characters such as "+" are not saved.
        return WalletData.Qiwi(
            associated,
            true,
            null,
            mobilePhoneTextHelper.extractDigits(getWalletIdView(view).text.toString())
        )
    }

    /**
     * Qiwi cards show neither an alert text nor a description text.
     */
    override fun buildWalletAlertText(resources: Resources): String? = null

    override fun buildWalletDescriptionText(resources: Resources): String? = null

    companion object {
        /**
         * Minimum number of digits passed to validatePhoneNumber.
         */
        private const val MINIMUM_QIWI_PHONE_NUMBER_DIGIT_COUNT = 9
        private const val START_TEXT = "+"
    }
}
