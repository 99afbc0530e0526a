/*
 * Payment system for withdrawals to a mobile phone account. It parses MobileDetails from JSON,
 * merges them with previously saved details into WalletData.Mobile, and picks a carrier-specific
 * wallet view through the Operator enum, falling back to a not-associated view. Before the
 * editable wallet screen opens, empty phone data triggers a server resync of accounts so that the
 * screen gets filled-in details.
 */
package com.yandex.dalveto.androidapp.money.systems;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.WalletConfigProvider;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccount;
import com.yandex.dalveto.androidapp.money.activities.Mode;
import com.yandex.dalveto.androidapp.money.activities.MoneyEditableWalletActivity;
import com.yandex.dalveto.androidapp.money.activities.views.WalletView;
import com.yandex.dalveto.androidapp.money.activities.views.cards.EmptyCarrierFallback;
import com.yandex.dalveto.androidapp.money.activities.views.cards.Mobile;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionMinAmountAPIRequests;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;

import com.yandex.dalveto.androidapp.utils.Optional;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Single;

public class MobilePaymentSystem extends PaymentSystem<Account.MobileDetails, WalletData.Mobile> {

    /**
     * Supported carriers, each building its own Mobile view subtype for the same payment system,
     * wallet data and config.
     */
    public enum Operator {
        TELE2 {
            @Override
            public Mobile.Tele2View createWalletView(MobilePaymentSystem paymentSystem, WalletData.Mobile walletData, WalletConfig config) {
                return new Mobile.Tele2View(paymentSystem, walletData, config);
            }
        },
        BEELINE {
            @Override
            public Mobile.BeelineView createWalletView(MobilePaymentSystem paymentSystem, WalletData.Mobile walletData, WalletConfig config) {
                return new Mobile.BeelineView(paymentSystem, walletData, config);
            }
        },
        MTS {
            @Override
            public Mobile.MtsView createWalletView(MobilePaymentSystem paymentSystem, WalletData.Mobile walletData, WalletConfig config) {
                return new Mobile.MtsView(paymentSystem, walletData, config);
            }
        },
        MEGAFON {
            @Override
            public Mobile.MegafonView createWalletView(MobilePaymentSystem paymentSystem, WalletData.Mobile walletData, WalletConfig config) {
                return new Mobile.MegafonView(paymentSystem, walletData, config);
            }
        };

        /**
         * Matches the carrier string against constant names exactly and case-sensitively: "MTS" is
         * supported, "mts" is not. A null carrier returns false, since name().equals(null) is
         * false.
         */
        public static boolean isSupported(String carrier) {
            for (Operator o : values()) {
                if (o.name().equals(carrier)) {
                    return true;
                }
            }
            return false;
        }

        public abstract Mobile createWalletView(MobilePaymentSystem paymentSystem, WalletData.Mobile walletData, WalletConfig config);
    }

    /**
     * Registers under the name "MOBILE" with the mobile wallet label and transaction-duration
     * string resources.
     */
    MobilePaymentSystem(int ordinal) {
        super("MOBILE", ordinal, R.string.money_wallet_mobile, R.string.money_transaction_duration_info, true);
    }

    @Override
    @NonNull
    protected WalletView<?> createWalletViewCasted(@NonNull WalletData.Mobile walletData, WalletConfig config) {
        // If MobileFilter rejects the data or MobileMapper yields an empty result, the chain ends
        // empty and a NotAssociatedView is returned. Otherwise the value passes through
        // EmptyCarrierFallback and the resulting operator builds its carrier view. The original
        // walletData, not the mapped value, is always passed to the view.
        return
                Optional.of(walletData)
                        .filter(new MobileFilter())
                        .flatMap(new MobileMapper())
                        .map(new EmptyCarrierFallback())
                        .map(operator -> operator.createWalletView(this, walletData, config))
                        .orElseGet(() -> new Mobile.NotAssociatedView(this, walletData, config));
    }

    @Override
    @NonNull
    public Account.MobileDetails readDetails(@NonNull JSONObject detailsJson) throws JSONException {
        return new Account.MobileDetails(detailsJson);
    }

    @NonNull
    @Override
    protected WalletData.Mobile readWalletData(boolean isVirtual, @NotNull Account.MobileDetails details, Account.MobileDetails savedDetails) {
        // The freshly parsed details replace the saved ones when they are valid, or when the saved
        // details are null or lack a masked phone or phone hash. For example, invalid new details
        // plus saved details with both phone fields filled keep the saved phone values.
        boolean isHashedPhoneValid = details.isValid();
        boolean isAbsentMaskedPhone = savedDetails == null || savedDetails.getMaskedPhone().isEmpty() || savedDetails.getPhoneHash().isEmpty();
        if (isHashedPhoneValid || isAbsentMaskedPhone) {
            savedDetails = details;
        }

        // Validity, status and carrier always come from the new details. Only the masked phone and
        // hash may come from savedDetails.
        return new WalletData.Mobile(isVirtual, isHashedPhoneValid, details.getNullableStatus(), details.getCarrier(),
                savedDetails.getMaskedPhone(), savedDetails.getPhoneHash());
    }

    @NonNull
    @Override
    protected Single<?> requestEditableWalletIntentCasted(@NonNull final Context context, @NonNull WorkerManager workerManager, @NonNull EnvInteractor envInteractor,
                                                          @NonNull WalletConfigProvider walletConfigProvide, @NonNull MoneyAccountsInteractor accountsInteractor,
                                                          @NonNull WithdrawTransactionMinAmountAPIRequests apiRequests, @NonNull WalletData.Mobile walletData, @NonNull Mode mode) {
        // The wallet data is converted to details lazily, on subscription, so a conversion
        // exception arrives as an error of the returned Single rather than being thrown here.
        return Single
                .fromCallable(() -> toDetails(walletData))
                .flatMap(details -> {
                    // An empty masked phone or hash means the local data is incomplete, so
                    // accounts are synced from the server before the screen opens.
                    if (details.getMaskedPhone().isEmpty() || details.getPhoneHash().isEmpty()) {
                        return accountsInteractor.syncFromServer().map(accounts -> {
                            // The first synced account whose payment system equals this instance
                            // supplies the wallet data. Later matches are ignored.
                            for (WithdrawalAccount account : accounts) {
                                if (MobilePaymentSystem.this.equals(account.getPaymentSystem())) {
                                    return WalletData.readWalletData(account);
                                }
                            }
                            // If no synced account belongs to this payment system, the original,
                            // incomplete wallet data is used.
                            return walletData;
                        });
                    } else {
                        return Single.just(walletData);
                    }
                })
                .flatMap(wallet ->
                        MoneyEditableWalletActivity.requestStartIntent(context, walletConfigProvide, this, wallet, mode));
    }

    @Override
    protected Account.MobileDetails toDetailsCasted(@NonNull WalletData.Mobile walletData) throws JSONException {
        // Status is passed as null, so details built from wallet data carry no status.
        return new Account.MobileDetails(walletData.getCarrier(), walletData.getMaskedPhone(), walletData.getPhoneHash(), null);
    }

}
