/*
 * The Skrill card view. All e-mail handling comes from EmailWalletView, and this class adds only
 * the Skrill card images, the hint, and its own data and validation result types.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.activities.views.SkrillValidationResult;
import com.yandex.dalveto.androidapp.money.activities.views.WalletValidationResult;
import com.yandex.dalveto.androidapp.money.systems.SkrillPaymentSystem;
import com.yandex.dalveto.androidapp.money.systems.WalletConfig;

/**
 * Card view for a Skrill wallet, whose id is the e-mail address of the Skrill account.
 */
public class Skrill extends EmailWalletView<WalletData.Skrill> {

    public Skrill(SkrillPaymentSystem ps, WalletData.Skrill data, WalletConfig config) {
        super(ps, data, config,
                R.drawable.skrill_card,
                R.drawable.skrill_card_disabled,
                R.drawable.skrill_card_mini,
                R.string.money_skrill_wallet_id_hint);
    }

    @Override
    protected WalletData.Skrill createData(boolean associated, String email) {
        // Only the associated flag and the e-mail vary here. The other two arguments are the same
        // for every Skrill wallet built from the card.
        return new WalletData.Skrill(associated, true, null, email);
    }

    @Override
    protected WalletValidationResult createValidationResult(boolean isEmailValid) {
        // Wraps the e-mail check made in validateFields in the Skrill result type.
        return new SkrillValidationResult(isEmailValid);
    }
}
