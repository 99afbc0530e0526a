package com.yandex.dalveto.androidapp.money.activities.sbp.presentation

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.money.accounts.sbp.AvailableBank
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletTextSource
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView

/**
 * A missing value shows the localized no-data placeholder instead of null.
 */
private fun String?.orNoData(stringsProvider: StringsProvider): String {
    return this ?: stringsProvider.getString(R.string.sbp_no_data)
}

/**
 * A bank without an icon URL gets no image. With a URL, a failed load shows the unknown-bank
 * drawable.
 */
private fun AvailableBank.toRealItem(): ComplexWalletView.ItemSelector.Item.RealItem {
    return ComplexWalletView.ItemSelector.Item.RealItem(
        alias = alias,
        text = ComplexWalletTextSource(humanReadableString),
        image = iconUrl?.let { url ->
            ComplexWalletView.ItemSelector.Item.RealItem.Image(
                imageUrl = url,
                errorImageResId = R.drawable.sbp_unknown_bank,
            )
        },
    )
}
