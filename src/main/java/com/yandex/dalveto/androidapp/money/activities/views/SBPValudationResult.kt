package com.yandex.dalveto.androidapp.money.activities.views

import com.yandex.dalveto.androidapp.core.utils.StringsProvider

/**
 * A single shared object, because it holds no state and is always valid.
 */
object SBPValudationResult : WalletValidationResult() {
    override fun getErrorDescription(provider: StringsProvider): String? {
        // should never happen (sbp doesn't have any fields to validate)
        return null
    }

    override val isValid: Boolean = true
}
