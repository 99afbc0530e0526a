/*
 * A mobile form result that is valid only when an operator is chosen and the phone number is
 * valid.
 */
package com.yandex.dalveto.androidapp.money.activities.views

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider

class MobileValidationResult(
    private val isOperatorSelected: Boolean,
    private val isMobileNumberValid: Boolean
) : WalletValidationResult() {
    override fun getErrorDescription(provider: StringsProvider): String {
        return provider.getString(
            if (!isOperatorSelected) R.string.ve__operator_not_selected
            else R.string.ve__mobile_phone_number_invalid
        )
    }

    override val isValid: Boolean get() {
        return isOperatorSelected && isMobileNumberValid
    }
}
