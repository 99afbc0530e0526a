/*
 * Shared YooMoney logic for three registered systems that differ only in registry name and
 * tracking value. All three use the same string resources, showOnEmpty true and no tax rate field,
 * and map the account number to and from the wallet id. The private constructor lets only the
 * nested General, Ru and RuSe classes extend this one.
 */
package com.yandex.dalveto.androidapp.money.systems;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.activities.views.WalletView;
import com.yandex.dalveto.androidapp.money.activities.views.cards.YooMoney;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class YooMoneyPaymentSystem extends PaymentSystem<Account.YooMoneyDetails, WalletData.YooMoney> {

    private YooMoneyPaymentSystem(String name, int ordinal) {
        super(name, ordinal, R.string.money_wallet_yoomoney, R.string.yoomoney_transaction_duration_info, true, null);
    }

    @NonNull
    @Override
    public Account.YooMoneyDetails readDetails(@NonNull JSONObject json) throws JSONException {
        return new Account.YooMoneyDetails(json);
    }

    @NonNull
    @Override
    protected WalletData.YooMoney readWalletData(boolean accountExists, @NotNull Account.YooMoneyDetails account, Account.YooMoneyDetails additionalDetails) {
        // The account number from the details becomes the wallet id that toDetailsCasted reads
        // back; additionalDetails is not read.
        return new WalletData.YooMoney(accountExists, account.isValid(), account.getNullableStatus(), account.getAccountNumber());
    }

    @Override
    protected Account.YooMoneyDetails toDetailsCasted(@NonNull WalletData.YooMoney walletData) throws JSONException {
        return new Account.YooMoneyDetails(walletData.getYoomoneyWalletId());
    }

    @NonNull
    @Override
    protected WalletView<?> createWalletViewCasted(@NonNull WalletData.YooMoney w, WalletConfig config) {
        return new YooMoney(this, w, config);
    }

    public static class General extends YooMoneyPaymentSystem {

        protected General(int ordinal) {
            // Registry key is "YAMONEY", so the default tracking value would be "yamoney"; the
            // override below reports "yoomoney" instead.
            super("YAMONEY", ordinal);
        }

        @Override
        public String trackingValue() {
            return "yoomoney";
        }
    }

    public static class Ru extends YooMoneyPaymentSystem {

        protected Ru(int ordinal) {
            // Keyed as "YAMONEY_RU"; by default it would track as "yamoney_ru", hence the explicit
            // "yoomoney_ru".
            super("YAMONEY_RU", ordinal);
        }

        @Override
        public String trackingValue() {
            return "yoomoney_ru";
        }
    }

    public static class RuSe extends YooMoneyPaymentSystem {

        protected RuSe(int ordinal) {
            // Keyed as "YAMONEY_RU_SE"; its tracking value likewise swaps the "yamoney" prefix for
            // "yoomoney".
            super("YAMONEY_RU_SE", ordinal);
        }

        @Override
        public String trackingValue() {
            return "yoomoney_ru_se";
        }
    }

}
