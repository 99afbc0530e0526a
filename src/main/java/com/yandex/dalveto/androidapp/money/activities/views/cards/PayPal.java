/*
 * The PayPal card view. All e-mail handling comes from EmailWalletView, and this class adds only
 * the PayPal card images, the hint, and its own data and validation result types.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.activities.views.PayPalValidationResult;
import com.yandex.dalveto.androidapp.money.activities.views.WalletValidationResult;
import com.yandex.dalveto.androidapp.money.systems.PayPalPaymentSystem;
import com.yandex.dalveto.androidapp.money.systems.WalletConfig;

/**
 * Card view for a PayPal wallet, whose id is the e-mail address of the PayPal account.
 */
public class PayPal extends EmailWalletView<WalletData.PayPal> {

    public PayPal(PayPalPaymentSystem ps, WalletData.PayPal data, WalletConfig config) {
        super(ps, data, config,
                R.drawable.paypal_card,
                R.drawable.paypal_card_disabled,
                R.drawable.paypal_card_mini,
                R.string.money_paypal_wallet_id_hint);
    }

    @Override
    protected WalletData.PayPal createData(boolean associated, String email) {
        // Only the associated flag and the e-mail vary here. The other two arguments are the same
        // for every PayPal wallet built from the card.
        return new WalletData.PayPal(associated, true, null, email);
    }

    @Override
    protected WalletValidationResult createValidationResult(boolean isEmailValid) {
        // Wraps the e-mail check made in validateFields in the PayPal result type.
        return new PayPalValidationResult(isEmailValid);
    }
}
