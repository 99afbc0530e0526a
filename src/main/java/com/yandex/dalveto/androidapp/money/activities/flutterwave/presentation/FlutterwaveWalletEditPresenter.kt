package com.yandex.dalveto.androidapp.money.activities.flutterwave.presentation

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.money.accounts.associated.AccountKt
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletTextSource
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView

/**
 * Turns a missing value into the localized no-data placeholder, so callers always get displayable
 * text.
 */
private fun String?.orNoData(stringsProvider: StringsProvider): String {
    return this ?: stringsProvider.getString(R.string.sbp_no_data)
}

/**
 * Operators carry no icon, so the item is text-only; the operator id becomes the alias.
 */
private fun AccountKt.FlutterwaveDetails.MoneyOperator.toRealItem(): ComplexWalletView.ItemSelector.Item.RealItem {
    return ComplexWalletView.ItemSelector.Item.RealItem(
        alias = id,
        text = ComplexWalletTextSource(title),
        image = null,
    )
}
