/*
 * Defines the YaMoney wallet payment system, with one label resource shared by two variants that
 * differ only in the type code passed to the base class. It converts between the WalletData used
 * by views and Account.YaMoneyDetails: readDetails builds details from JSON, toDetails builds them
 * from a wallet id, and readAssociatedWalletData turns them back into display data. The
 * constructor is private, so only the nested General and Ru classes can extend it.
 */
package com.yandex.dalveto.androidapp.money.systems;

import android.content.Context;
import android.content.Intent;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.activities.Mode;
import com.yandex.dalveto.androidapp.money.activities.MoneyEditableWalletActivity;
import com.yandex.dalveto.androidapp.money.activities.views.cards.YaMoney;
import com.yandex.dalveto.androidapp.resources.Env;

import io.reactivex.Single;

import org.json.JSONObject;

public abstract class YaMoneyPaymentSystem extends PaymentSystem<Account.YaMoneyDetails> {
    private YaMoneyPaymentSystem(String type, int id) {
        super(type, id, R.string.money_wallet_yamoney);
    }

    @Override
    public YaMoney createWalletView(WalletData data) {
        return new YaMoney(this, data);
    }

    @Override
    public WalletData readAssociatedWalletData(boolean viewWalletDetails, Account.YaMoneyDetails associatedData) {
        return WalletData.yaMoney(viewWalletDetails, associatedData.isValid(), associatedData.getNullableStatus(), associatedData.getAccountNumber());
    }

    /**
     * Any exception from the details constructor, checked ones included, reaches the caller as is,
     * without wrapping.
     */
    @Override
    public Account.YaMoneyDetails readDetails(JSONObject json) {
        try {
            return new Account.YaMoneyDetails(json);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Intent creation is handed to the shared editable-wallet activity, and env is not passed on.
     */
    @Override
    public Single<Intent> requestEditableWalletIntent(Env env, Context context, WalletData data, Mode mode) {
        return MoneyEditableWalletActivity.requestCommonIntent(context, this, data, mode);
    }

    @Override
    public Account.YaMoneyDetails toDetails(WalletData wallet) {
        return new Account.YaMoneyDetails(wallet.getWalletIdValue());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown and the method
        // never returns. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

    public static class General extends YaMoneyPaymentSystem {
        protected General(int id) {
            super("YAMONEY", id);
        }
    }

    public static class Ru extends YaMoneyPaymentSystem {
        protected Ru(int id) {
            super("YAMONEY_RU", id);
        }
    }
}
