/*
 * A PayPal result that is valid exactly when the email flag is true.
 */
package com.yandex.dalveto.androidapp.money.activities.views

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider

class PayPalValidationResult(
    private val isEmailValid: Boolean
) : WalletValidationResult() {
    override fun getErrorDescription(provider: StringsProvider): String {
        // This is always the email message, whatever isEmailValid holds.
        return provider.getString(R.string.ve__email_invalid)
    }

    override val isValid: Boolean get() {
        return isEmailValid
    }
}
