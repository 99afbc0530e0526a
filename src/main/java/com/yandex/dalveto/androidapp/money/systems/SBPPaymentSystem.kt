/*
 * Plugs the SBP_SE payment system into the shared PaymentSystem base. It parses account JSON into
 * SBPDetails, merges those details into WalletData.SBP, builds the wallet view, and converts
 * wallet data back into details. Editing a wallet goes through two screens in a fixed order: the
 * withdraw-amount intent is requested first, then wrapped inside the complex wallet activity's
 * start intent.
 */
package com.yandex.dalveto.androidapp.money.systems

import android.content.Context
import android.content.Intent

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.money.WalletConfigProvider
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor
import com.yandex.dalveto.androidapp.money.accounts.WalletData
import com.yandex.dalveto.androidapp.money.accounts.associated.SBPDetails
import com.yandex.dalveto.androidapp.money.activities.Mode
import com.yandex.dalveto.androidapp.money.activities.MoneyWithdrawAmountActivity
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.ComplexWalletActivity
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.ComplexWalletConfig
import com.yandex.dalveto.androidapp.money.activities.views.WalletView
import com.yandex.dalveto.androidapp.money.activities.views.cards.SBP
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionMinAmountAPIRequests
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor

import org.json.JSONObject

import io.reactivex.Single

class SBPPaymentSystem(ordinal: Int) : PaymentSystem<SBPDetails, WalletData.SBP>(NAME, ordinal, R.string.money_wallet_sbp, R.string.sbp_transaction_duration_info, true) {

    companion object {
        private const val NAME = "SBP_SE"
    }

    override fun createWalletViewCasted(walletData: WalletData.SBP, walletConfig: WalletConfig?): WalletView<*> {
        return SBP(this, walletData, walletConfig)
    }

    override fun readDetails(accountJson: JSONObject): SBPDetails {
        return SBPDetails(accountJson)
    }

    /**
     * Each of the four optional fields comes from details and falls back to detailsOverride only
     * when that field is null, while validity and status always come from details alone. Example:
     * if details has a null inn and the override has one, the override's inn is used, but a
     * non-null bankAlias in details wins over the override's.
     */
    override fun readWalletData(associated: Boolean, details: SBPDetails, detailsOverride: SBPDetails?): WalletData.SBP {
        val valid = details.isValid
        val nullableStatus = details.nullableStatus

        val bankAlias = details.bankAlias ?: detailsOverride?.bankAlias
        val phoneNumber = details.phoneNumber ?: detailsOverride?.phoneNumber
        val inn = details.inn ?: detailsOverride?.inn
        val banks = details.banks ?: detailsOverride?.banks

        // WalletData.SBP takes inn before phoneNumber, the reverse of the SBPDetails constructor
        // order in toDetailsCasted, so keep positions aligned when editing either call.
        return WalletData.SBP(associated, valid, nullableStatus, bankAlias, inn, phoneNumber, banks)
    }

    override fun requestEditableWalletIntentCasted(
        context: Context,
        workerManager: WorkerManager,
        envInteractor: EnvInteractor,
        walletConfigInteractor: WalletConfigProvider,
        moneyAccountsInteractor: MoneyAccountsInteractor,
        minAmountApi: WithdrawTransactionMinAmountAPIRequests,
        walletData: WalletData.SBP,
        activityMode: Mode
    ): Single<Intent> {
        // The map runs only if the amount-screen intent is produced; an error from that Single
        // skips the wrapping and reaches the subscriber unchanged.
        return MoneyWithdrawAmountActivity.requestStartIntent(
            context,
            workerManager,
            minAmountApi,
            walletConfigInteractor,
            this,
            walletData,
            activityMode
        )
                .map { widthdrawIntent ->
                    ComplexWalletActivity.getStartIntent(
                        context,
                        activityMode,
                        ComplexWalletConfig.SBP(walletData, widthdrawIntent)
                    )
                }
    }

    /**
     * Carries back only the four optional fields, renaming selectedBankAlias and mobileNumber;
     * association, validity and status are not part of the returned details.
     */
    override fun toDetailsCasted(walletData: WalletData.SBP): SBPDetails {
        return SBPDetails(
            walletData.selectedBankAlias,
            walletData.mobileNumber,
            walletData.inn,
            walletData.banks
        )
    }
}
