/*
 * Wraps one email check. isValid mirrors the flag, and getErrorDescription returns the
 * invalid-email string whatever the flag is.
 */
package com.yandex.dalveto.androidapp.money.activities.views

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider

class SkrillValidationResult(
    private val isEmailValid: Boolean
) : WalletValidationResult() {

    override val isValid: Boolean
        get() = isEmailValid

    override fun getErrorDescription(provider: StringsProvider): String {
        return provider.getString(R.string.ve__email_invalid)
    }
}
