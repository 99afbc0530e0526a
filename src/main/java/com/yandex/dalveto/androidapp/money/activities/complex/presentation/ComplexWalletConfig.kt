/*
 * A Parcelable choice of wallet provider that carries that provider's wallet data and the intent
 * for the withdraw screen. Being sealed lets the module pick a presenter with a when that has no
 * else branch.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation

import android.content.Intent
import android.os.Parcelable
import com.yandex.dalveto.androidapp.money.accounts.WalletData
import kotlinx.parcelize.Parcelize

sealed interface ComplexWalletConfig : Parcelable {
    val withdrawActivity: Intent

    @Parcelize
    data class Flutterwave(
        val walletData: WalletData.Flutterwave,
        override val withdrawActivity: Intent
    ) : ComplexWalletConfig, Parcelable

    @Parcelize
    data class SBP(
        val walletData: WalletData.SBP,
        override val withdrawActivity: Intent,
    ) : ComplexWalletConfig, Parcelable
}
