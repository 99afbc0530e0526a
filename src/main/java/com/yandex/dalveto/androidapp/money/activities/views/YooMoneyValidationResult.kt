/*
 * Validation result for an account number: valid exactly when the constructor flag is true,
 * otherwise it reports one fixed invalid-account-number message.
 */
package com.yandex.dalveto.androidapp.money.activities.views

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider

class YooMoneyValidationResult(private val isAccountNumberValid: Boolean) : WalletValidationResult() {

    override val isValid get() = isAccountNumberValid

    override fun getErrorDescription(provider: StringsProvider): String {
        return provider.getString(R.string.ve__account_number_invalid)
    }

}
