/*
 * Immutable state of the Flutterwave wallet edit screen; the presenter's reducers replace it with
 * copies. Validity, the chosen operator and the displayed country name are all derived from its
 * fields.
 */
package com.yandex.dalveto.androidapp.money.activities.flutterwave.presentation

import com.yandex.dalveto.androidapp.money.accounts.WalletData
import com.yandex.dalveto.androidapp.money.accounts.associated.FlutterwaveDetails
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditStoreState
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper

internal data class FlutterwaveWalletEditStoreState(
    val selectedMoneyOperatorId: String?,
    val allMoneyOperators: List<FlutterwaveDetails.MoneyOperator>,
    val phoneNumber: String,
    val mobilePhoneTextHelper: MobilePhoneTextHelper,
    val countryName: String? = null,
    val activeLoadersCount: Int = 0,
) : ComplexWalletEditStoreState {

    /**
     * Delegates to the country mask helper, so what counts as a valid number depends on the
     * calling code the helper was built with.
     */
    private val phoneNumberValid: Boolean
        get() = mobilePhoneTextHelper.validatePhoneNumber(phoneNumber)

    /**
     * Gates both the next button and the non-edit next path.
     */
    val fieldsAreValid: Boolean
        get() = selectedMoneyOperatorId != null && phoneNumberValid

    /**
     * A name fetched by the presenter wins; until one arrives, the raw country code from the
     * prioritized account is shown.
     */
    fun getReadableCountryName(walletData: WalletData.Flutterwave): String? =
        countryName
            ?: walletData.paymentSystemDetails.prioritizedAccount?.countryCode

    /**
     * Null when no id is set or when the id matches no available operator.
     */
    val selectedMoneyOperator: FlutterwaveDetails.MoneyOperator? get() {
        return allMoneyOperators.find { it.id == selectedMoneyOperatorId }
    }
}
