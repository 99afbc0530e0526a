/*
 * Privatbank payment system: turns account JSON into Privatbank details, details into wallet data
 * and back, and wallet data into the Privatbank wallet view.
 */
package com.yandex.dalveto.androidapp.money.systems;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.activities.views.WalletView;
import com.yandex.dalveto.androidapp.money.activities.views.cards.Privatbank;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivatbankPaymentSystem extends PaymentSystem<Account.PrivatbankDetails, WalletData.Privatbank> {

    PrivatbankPaymentSystem(int ordinal) {
        // Registered as "PRIVATBANK" with showOnEmpty false, unlike Skrill and YooMoney, and no
        // tax rate field name; it tracks as the default "privatbank".
        super("PRIVATBANK", ordinal, R.string.money_wallet_privatbank, R.string.privatbank_transaction_duration_info, false, null);
    }
    @NonNull
    @Override
    public Account.PrivatbankDetails readDetails(@NonNull JSONObject json) throws JSONException {
        return new Account.PrivatbankDetails(json);
    }

    @NonNull
    @Override
    protected WalletData.Privatbank readWalletData(boolean accountExists, @NotNull Account.PrivatbankDetails account,
                                                   Account.PrivatbankDetails withdrawalDetails) {
        // Wallet data comes only from the primary details, which are the linked account or, when
        // none exists, the withdrawal details. Validity and status are also read from those
        // details.
        return new WalletData.Privatbank(accountExists, account.isValid(), account.getNullableStatus(),
                account.getLastFourDigits(), account.getFirstName(), account.getLastName(), account.getPhoneNumber());
    }

    @Override
    protected Account.PrivatbankDetails toDetailsCasted(@NonNull WalletData.Privatbank walletData) throws JSONException {
        // The reverse mapping builds details from the card number part, names and phone held in
        // the wallet data; accountExists, validity and status are not carried back.
        return new Account.PrivatbankDetails(walletData.getCardNumPart(), walletData.getFirstname(),
                walletData.getLastname(), walletData.getPhone());
    }

    @NonNull
    @Override
    protected WalletView<?> createWalletViewCasted(@NonNull WalletData.Privatbank w, WalletConfig config) {
        return new Privatbank(this, w, config);
    }
}
