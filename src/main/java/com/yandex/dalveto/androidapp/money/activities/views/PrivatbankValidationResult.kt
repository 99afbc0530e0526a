/*
 * Combines four per-field checks into one result, which is valid only when all four pass.
 */
package com.yandex.dalveto.androidapp.money.activities.views

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider

class PrivatbankValidationResult(
    private val isCardValid: Boolean,
    private val isFirstNameValid: Boolean,
    private val isLastNameValid: Boolean,
    private val isPhoneNumberValid: Boolean
) : WalletValidationResult() {


    override val isValid: Boolean
        get() = isPhoneNumberValid && isCardValid && isFirstNameValid && isLastNameValid

    /**
     * Reports the first failing field in the order card, first name, last name. For example, a
     * valid card with both names invalid gives the first-name message. The else branch also
     * answers when all four pass, giving the phone text.
     */
    override fun getErrorDescription(provider: StringsProvider): String? {
        return when {
            !isCardValid -> R.string.ve__card_number_invalid
            !isFirstNameValid -> R.string.ve__first_name_invalid
            !isLastNameValid -> R.string.ve__last_name_invalid
            else -> R.string.ve__mobile_phone_number_invalid
        }.let { provider.getString(it) }
    }
}
