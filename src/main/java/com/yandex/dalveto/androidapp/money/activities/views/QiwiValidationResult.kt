/*
 * Wraps a single account-number check, and isValid mirrors that flag.
 */
package com.yandex.dalveto.androidapp.money.activities.views

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider

class QiwiValidationResult(
    private val isAccountNumberValid: Boolean
) : WalletValidationResult() {

    override val isValid: Boolean
        get() = isAccountNumberValid

    /**
     * The same account-number message comes back whether or not the flag is set.
     */
    override fun getErrorDescription(provider: StringsProvider): String {
        return provider.getString(R.string.ve__account_number_invalid)
    }
}
