/*
 * A wallet check that always passes: isValid is true and the error text is null.
 */
package com.yandex.dalveto.androidapp.money.activities.views

import com.yandex.dalveto.androidapp.core.utils.StringsProvider

object FlutterwaveValidationResult : WalletValidationResult() {
    override fun getErrorDescription(provider: StringsProvider): String? {
        return null
    }

    override val isValid: Boolean get() {
        return true
    }

}
