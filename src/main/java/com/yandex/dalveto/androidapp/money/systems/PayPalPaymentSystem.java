/*
 * PayPal payment system shared by two registrations, "PAYPAL" and "PAYPAL_RU", which behave
 * identically apart from their name. It parses PayPalDetails from JSON, wraps the email in
 * WalletData.PayPal, and always shows the PayPal wallet view. Opening the editor goes straight to
 * PayPalWalletActivity with the given wallet data.
 */
package com.yandex.dalveto.androidapp.money.systems;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.WalletConfigProvider;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.activities.Mode;
import com.yandex.dalveto.androidapp.money.activities.PayPalWalletActivity;
import com.yandex.dalveto.androidapp.money.activities.views.WalletView;
import com.yandex.dalveto.androidapp.money.activities.views.cards.PayPal;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionMinAmountAPIRequests;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Single;

/**
 * Abstract only so that the two nested subclasses can supply different names. They add no
 * behaviour of their own.
 */
public abstract class PayPalPaymentSystem extends PaymentSystem<Account.PayPalDetails, WalletData.PayPal> {

    /**
     * The private constructor means only the nested General and Ru classes can extend this class.
     */
    private PayPalPaymentSystem(String name, int ordinal) {
        super(name, ordinal, R.string.money_wallet_paypal, R.string.paypal_transaction_duration_info, true);
    }

    @Override
    @NonNull
    protected WalletView<?> createWalletViewCasted(@NonNull WalletData.PayPal walletData, WalletConfig config) {
        return new PayPal(this, walletData, config);
    }

    @Override
    @NonNull
    public Account.PayPalDetails readDetails(@NonNull JSONObject detailsJson) throws JSONException {
        return new Account.PayPalDetails(detailsJson);
    }

    @NonNull
    @Override
    protected WalletData.PayPal readWalletData(boolean isVirtual, @NotNull Account.PayPalDetails details, Account.PayPalDetails savedDetails) {
        // As with Papara, savedDetails is ignored and everything comes from the new details.
        return new WalletData.PayPal(isVirtual, details.isValid(), details.getNullableStatus(), details.getPayPalEmail());
    }

    /**
     * Unlike the mobile system, this passes envInteractor through to PayPalWalletActivity.
     */
    @NonNull
    @Override
    protected Single<?> requestEditableWalletIntentCasted(@NonNull Context context, @NonNull WorkerManager workerManager, @NonNull EnvInteractor envInteractor,
                                                       @NonNull WalletConfigProvider walletConfigProvider, @NonNull MoneyAccountsInteractor accountsInteractor, @NonNull WithdrawTransactionMinAmountAPIRequests apiRequests, @NonNull WalletData.PayPal walletData, @NonNull Mode mode) {
        // paypal payment system is a special case with no details updating from api
        return PayPalWalletActivity.requestStartIntent(context, envInteractor, walletConfigProvider, this, walletData, mode);
    }

    @Override
    protected Account.PayPalDetails toDetailsCasted(@NonNull WalletData.PayPal walletData) throws JSONException {
        // Only the email is carried back, so status and validity are not part of the rebuilt
        // details.
        return new Account.PayPalDetails(walletData.getPaypalEmail());
    }

    /**
     * Registered under "PAYPAL".
     */
    public static class General extends PayPalPaymentSystem {
        public General(int ordinal) {
            super("PAYPAL", ordinal);
        }
    }

    /**
     * Registered under "PAYPAL_RU". Its labels and views are the same as General's.
     */
    public static class Ru extends PayPalPaymentSystem {
        public Ru(int ordinal) {
            super("PAYPAL_RU", ordinal);
        }
    }

}
