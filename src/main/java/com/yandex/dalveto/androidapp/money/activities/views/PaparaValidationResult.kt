/*
 * A Papara result whose validity is just the account-number flag.
 */
package com.yandex.dalveto.androidapp.money.activities.views

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider

class PaparaValidationResult(
    private val isAccountNumberValid: Boolean
) : WalletValidationResult() {
    override fun getErrorDescription(provider: StringsProvider): String {
        // The message ignores isAccountNumberValid, so a valid result returns it as well.
        return provider.getString(R.string.ve__account_number_invalid)
    }

    override val isValid: Boolean get() {
        return isAccountNumberValid
    }
}
