/*
 * Payment system for Papara accounts, registered as "PAPARA". It parses PaparaDetails from JSON,
 * turns them into WalletData.Papara keyed by the account number, and always shows the single
 * Papara wallet view.
 */
package com.yandex.dalveto.androidapp.money.systems;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.activities.views.WalletView;
import com.yandex.dalveto.androidapp.money.activities.views.cards.Papara;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class PaparaPaymentSystem extends PaymentSystem<Account.PaparaDetails, WalletData.Papara> {

    PaparaPaymentSystem(int ordinal) {
        super("PAPARA", ordinal, R.string.money_wallet_papara, R.string.papara_transaction_duration_info, true);
    }

    @Override
    @NonNull
    protected WalletView<?> createWalletViewCasted(@NonNull WalletData.Papara walletData, WalletConfig config) {
        return new Papara(this, walletData, config);
    }

    @Override
    @NonNull
    public Account.PaparaDetails readDetails(@NonNull JSONObject detailsJson) throws JSONException {
        return new Account.PaparaDetails(detailsJson);
    }

    @NonNull
    @Override
    protected WalletData.Papara readWalletData(boolean isVirtual, @NotNull Account.PaparaDetails details, Account.PaparaDetails savedDetails) {
        // savedDetails plays no part here. Validity, status and account number all come from the
        // freshly parsed details.
        return new WalletData.Papara(isVirtual, details.isValid(), details.getNullableStatus(), details.getPaparaAccountNumber());
    }

    @Override
    public Account.PaparaDetails toDetailsCasted(@NonNull WalletData.Papara walletData) throws JSONException {
        // Only the account number is carried back into details, so status and validity are not
        // round-tripped.
        return new Account.PaparaDetails(walletData.getPaparaAccountNumber());
    }

}
