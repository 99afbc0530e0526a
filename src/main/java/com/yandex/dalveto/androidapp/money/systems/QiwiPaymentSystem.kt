/*
 * Connects the Qiwi wallet to the shared PaymentSystem base. JSON account details become wallet
 * data holding validity, status and account number. Turning wallet data back into details keeps
 * only the account number.
 */
package com.yandex.dalveto.androidapp.money.systems

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.money.accounts.WalletData
import com.yandex.dalveto.androidapp.money.accounts.associated.QiwiDetails
import com.yandex.dalveto.androidapp.money.activities.views.WalletView
import com.yandex.dalveto.androidapp.money.activities.views.cards.Qiwi

import org.json.JSONObject

class QiwiPaymentSystem(ordinal: Int) : PaymentSystem<QiwiDetails, WalletData.Qiwi>(
    NAME, ordinal, R.string.money_wallet_qiwi, R.string.qiwi_transaction_duration_info, true, null
) {
    companion object { const val NAME = "QIWI" }

    override fun createWalletViewCasted(walletData: WalletData.Qiwi, walletConfig: WalletConfig?): WalletView<*> = Qiwi(this, walletData, walletConfig)

    override fun readDetails(accountJson: JSONObject) = QiwiDetails(accountJson)

    /**
     * detailsOverride is not used. The status may be null and is passed through unchanged.
     */
    override fun readWalletData(associated: Boolean, details: QiwiDetails, detailsOverride: QiwiDetails?) =
        WalletData.Qiwi(associated, details.isValid, details.nullableStatus, details.accountNumber)

    /**
     * Only the account number is carried back. Validity and status are dropped.
     */
    override fun toDetailsCasted(walletData: WalletData.Qiwi) = QiwiDetails(walletData.accountNumber)
}
