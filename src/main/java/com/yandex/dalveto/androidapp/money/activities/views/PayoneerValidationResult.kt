package com.yandex.dalveto.androidapp.money.activities.views

import com.yandex.dalveto.androidapp.core.utils.StringsProvider

/**
 * Always valid, since there are no fields to check.
 */
class PayoneerValidationResult : WalletValidationResult() {
    override fun getErrorDescription(provider: StringsProvider): String? {
        // should never happen (payoneer doesn't have any fields to validate)
        return null
    }

    override val isValid: Boolean = true
}
