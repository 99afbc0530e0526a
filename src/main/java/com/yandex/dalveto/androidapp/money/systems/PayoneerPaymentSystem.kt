/*
 * Connects the Payoneer wallet to the shared PaymentSystem base. Wallet data keeps only the
 * associated flag, the validity and the status from the account details. The wallet cannot be
 * edited in the app; instead, three builders open PayoneerActivity on a given URL to check,
 * connect or register an account. The card view takes a money formatter from the application-wide
 * inject manager.
 */
package com.yandex.dalveto.androidapp.money.systems

import android.content.Context
import android.content.Intent

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.money.WalletConfigProvider
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor
import com.yandex.dalveto.androidapp.money.accounts.WalletData
import com.yandex.dalveto.androidapp.money.accounts.associated.Account
import com.yandex.dalveto.androidapp.money.activities.Mode
import com.yandex.dalveto.androidapp.money.activities.PayoneerActivity
import com.yandex.dalveto.androidapp.money.activities.views.WalletView
import com.yandex.dalveto.androidapp.money.activities.views.cards.Payoneer
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionMinAmountAPIRequests
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor

import org.json.JSONObject

import io.reactivex.Single

class PayoneerPaymentSystem(ordinal: Int) : PaymentSystem<Account.PayoneerDetails, WalletData.Payoneer>(
    NAME, ordinal, R.string.money_wallet_payoneer, R.string.payoneer_transaction_duration_info, false, "payoneerFeeUSD"
) {
    companion object {
        const val NAME = "PAYONEER"
    }

    /**
     * All three public builders pass through here. State defaults to INITIATED, so only the
     * connect flow can send RETRIED.
     */
    private fun requestUrlIntent(context: Context, url: String, action: PayoneerActivity.Action, state: PayoneerActivity.State = PayoneerActivity.State.INITIATED): Intent {
        return PayoneerActivity.getStartIntent(context, url, action, state)
    }

    fun requestCheckAccountIntent(context: Context, url: String) = requestUrlIntent(context, url, PayoneerActivity.Action.CHECK)

    /**
     * retried true selects State.RETRIED and false selects State.INITIATED. Action is always
     * CONNECT.
     */
    fun requestConnectAccountIntent(context: Context, url: String, retried: Boolean): Intent {
        val state = if (retried) PayoneerActivity.State.RETRIED else PayoneerActivity.State.INITIATED
        return requestUrlIntent(context, url, PayoneerActivity.Action.CONNECT, state)
    }

    fun requestRegisterAccountIntent(context: Context, url: String) = requestUrlIntent(context, url, PayoneerActivity.Action.REGISTER)

    /**
     * The formatter is looked up from the application's inject manager each time a view is
     * created, not stored in this class.
     */
    override fun createWalletViewCasted(walletData: WalletData.Payoneer, walletConfig: WalletConfig?): WalletView<*> =
        Payoneer(this, walletData, walletConfig, DalvetoApplication.getInjectManager().mainComponent.moneyFormatter)

    override fun readDetails(jsonObj: JSONObject) = Account.PayoneerDetails(jsonObj)

    /**
     * detailsOverride is not used. nullableStatus is passed through and may be null.
     */
    override fun readWalletData(associated: Boolean, details: Account.PayoneerDetails, detailsOverride: Account.PayoneerDetails?) =
        WalletData.Payoneer(associated, details.isValid, details.nullableStatus)

    /**
     * Returns a failing Single rather than throwing. The UnsupportedOperationException therefore
     * reaches the subscriber's error handler, not the call site.
     */
    override fun requestEditableWalletIntentCasted(
        context: Context,
        workerManager: WorkerManager,
        envInteractor: EnvInteractor,
        walletConfigInteractor: WalletConfigProvider,
        moneyAccountsInteractor: MoneyAccountsInteractor,
        minAmountApi: WithdrawTransactionMinAmountAPIRequests,
        walletData: WalletData.Payoneer,
        activityMode: Mode
    ): Single<Intent> = Single.error(UnsupportedOperationException("editing is not supported by payoneer payment system"))

    /**
     * Rebuilds the details from the status alone. Any validity held in the wallet data is not
     * carried back.
     */
    override fun toDetailsCasted(walletData: WalletData.Payoneer) = Account.PayoneerDetails(walletData.status)
}
