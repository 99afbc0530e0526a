/*
 * Skrill payment system, whose only wallet field is the Skrill email: JSON becomes details,
 * details become wallet data and back, and wallet data feeds the Skrill view.
 */
package com.yandex.dalveto.androidapp.money.systems;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.activities.views.WalletView;
import com.yandex.dalveto.androidapp.money.activities.views.cards.Skrill;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class SkrillPaymentSystem extends PaymentSystem<Account.SkrillDetails, WalletData.Skrill> {

    SkrillPaymentSystem(int ordinal) {
        // Registered under "SKRILL" with showOnEmpty true and no tax rate field; its tracking
        // value is the default lowercase "skrill".
        super("SKRILL", ordinal, R.string.money_wallet_skrill, R.string.skrill_transaction_duration_info, true, null);
    }

    @NonNull
    @Override
    public Account.SkrillDetails readDetails(@NonNull JSONObject json) throws JSONException {
        return new Account.SkrillDetails(json);
    }

    @NonNull
    @Override
    protected WalletData.Skrill readWalletData(boolean accountExists, @NotNull Account.SkrillDetails account, Account.SkrillDetails additionalDetails) {
        // additionalDetails is not read; validity, status and email all come from the primary
        // details.
        return new WalletData.Skrill(accountExists, account.isValid(), account.getNullableStatus(), account.getSkrillEmail());
    }

    @Override
    protected Account.SkrillDetails toDetailsCasted(@NonNull WalletData.Skrill walletData) throws JSONException {
        // Only the email goes back into details; accountExists, validity and status are not
        // carried.
        return new Account.SkrillDetails(walletData.getSkrillEmail());
    }

    @NonNull
    @Override
    protected WalletView<?> createWalletViewCasted(@NonNull WalletData.Skrill w, WalletConfig config) {
        return new Skrill(this, w, config);
    }

}
