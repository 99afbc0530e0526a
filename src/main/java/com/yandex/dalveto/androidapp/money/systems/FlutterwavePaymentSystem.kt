/*
 * Connects the Flutterwave wallet to the shared PaymentSystem base. Account details are decoded
 * from JSON by kotlinx serialization, using one lenient Json instance. Backend account data is
 * merged into the wallet data already held on the device. Editing first builds a withdraw-amount
 * intent, then wraps it in the complex wallet screen. Flutterwave wallet data carries a fee ratio,
 * so only the four-argument readWalletData builds wallet data; the three-argument overload throws.
 */
package com.yandex.dalveto.androidapp.money.systems

import android.content.Context
import android.content.Intent

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.money.WalletConfigProvider
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor
import com.yandex.dalveto.androidapp.money.accounts.WalletData
import com.yandex.dalveto.androidapp.money.accounts.associated.Account
import com.yandex.dalveto.androidapp.money.accounts.associated.FlutterwaveDetails
import com.yandex.dalveto.androidapp.money.activities.Mode
import com.yandex.dalveto.androidapp.money.activities.MoneyWithdrawAmountActivity
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.ComplexWalletActivity
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.ComplexWalletConfig
import com.yandex.dalveto.androidapp.money.activities.views.WalletView
import com.yandex.dalveto.androidapp.money.activities.views.cards.Flutterwave
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionMinAmountAPIRequests
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor

import java.math.BigDecimal

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import org.json.JSONObject

import io.reactivex.Single

class FlutterwavePaymentSystem(ordinal: Int) : PaymentSystem<FlutterwaveDetails, WalletData.Flutterwave>(
    NAME, ordinal, R.string.money_wallet_flutterwave, R.string.flutterwave_transaction_duration_info, true, null
) {
    companion object {
        const val NAME = "FLUTTERWAVE"
    }

    /**
     * ignoreUnknownKeys makes decoding skip JSON keys that the target class does not declare,
     * instead of failing. Both readBackendWalletDataCasted and readDetails share this instance.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override fun createWalletViewCasted(walletData: WalletData.Flutterwave, walletConfig: WalletConfig?): WalletView<*> =
        Flutterwave(this, walletData, walletConfig)

    /**
     * Only the phone number and operator come from the backend. All other details fields and the
     * fee ratio are kept from originalWalletData. If decoding fails, the serialization exception
     * reaches the caller.
     */
    override fun readBackendWalletDataCasted(account: Account, originalWalletData: WalletData.Flutterwave): WalletData.Flutterwave {
        // The details JSON is turned into text and decoded again as FlutterwaveBackendAccount. The
        // backend's accountNumber is stored as fullPhoneNumber.
        val backendAccount = json.decodeFromString<FlutterwaveBackendAccount>(account.detailsJson.toString())
        val paymentSystemDetails = originalWalletData.paymentSystemDetails
        // The first argument is the associated flag, as readWalletData shows below, so merged data
        // is always marked associated.
        return WalletData.Flutterwave(
            true,
            paymentSystemDetails.copy(
                fullPhoneNumber = backendAccount.accountNumber,
                moneyOperator = backendAccount.moneyOperator
            ),
            originalWalletData.feeRatio
        )
    }

    /**
     * Decodes the whole account JSON straight into FlutterwaveDetails, using the same lenient
     * Json.
     */
    override fun readDetails(accountJson: JSONObject): FlutterwaveDetails {
        return json.decodeFromString(accountJson.toString())
    }

    /**
     * Opens the withdraw amount screen intent wrapped into the complex wallet screen.
     */
    override fun requestEditableWalletIntentCasted(
        context: Context,
        workerManager: WorkerManager,
        envInteractor: EnvInteractor,
        walletConfigInteractor: WalletConfigProvider,
        moneyAccountsInteractor: MoneyAccountsInteractor,
        minAmountApi: WithdrawTransactionMinAmountAPIRequests,
        walletData: WalletData.Flutterwave,
        activityMode: Mode
    ): Single<Intent> {
        // The min-amount request runs first. Only its resulting intent is wrapped, so an error
        // from it passes through map unchanged to the subscriber.
        return MoneyWithdrawAmountActivity
            .requestStartIntent(context, workerManager, minAmountApi, walletConfigInteractor, this, walletData, activityMode)
            .map { withdrawIntent ->
                ComplexWalletActivity.getStartIntent(
                    context,
                    activityMode,
                    ComplexWalletConfig.Flutterwave(walletData, withdrawIntent)
                )
            }
    }

    /**
     * Returns the details object held by the wallet data itself, with no conversion.
     */
    override fun toDetailsCasted(walletData: WalletData.Flutterwave): FlutterwaveDetails {
        return walletData.paymentSystemDetails
    }

    /**
     * Flutterwave wallet data cannot be built without a fee ratio, so this overload throws every
     * time it is called. Callers must use the feeRatio variant.
     */
    override fun readWalletData(
        associated: Boolean,
        details: FlutterwaveDetails,
        detailsOverride: FlutterwaveDetails?
    ): WalletData.Flutterwave {
        throw IllegalStateException("FlutterwavePaymentSystem.readWalletData with feeRatio should be used")
    }

    /**
     * detailsOverride is not used here. feeRatio may be null and is stored exactly as passed.
     */
    override fun readWalletData(
        associated: Boolean,
        details: FlutterwaveDetails,
        detailsOverride: FlutterwaveDetails?,
        feeRatio: BigDecimal?
    ): WalletData.Flutterwave {
        return WalletData.Flutterwave(associated, details, feeRatio)
    }
}
