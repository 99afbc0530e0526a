/*
 * Models the result of a wallet field check: a valid result gives no description, and an invalid
 * one asks its subclass for the error text.
 */
package com.yandex.dalveto.androidapp.money.activities.views

import com.yandex.dalveto.androidapp.core.utils.StringsProvider

sealed class WalletValidationResult {
    fun getDescription(provider: StringsProvider): String? =
        if (isValid) null else getErrorDescription(provider)

    abstract val isValid: Boolean

    protected abstract fun getErrorDescription(provider: StringsProvider): String?

}
