package com.yandex.dalveto.androidapp.money.activities.views.cards;

import android.content.res.Resources;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.activities.views.PayPalValidationResult;
import com.yandex.dalveto.androidapp.money.systems.PayPalPaymentSystem;
import com.yandex.dalveto.androidapp.money.systems.WalletConfig;

import java.util.Collections;
import java.util.List;

/**
 * Card view for a PayPal wallet, whose id is the e-mail address of the PayPal account.
 */
public class PayPal extends SimpleWalletView<WalletData.PayPal> {

    public PayPal(PayPalPaymentSystem ps, WalletData.PayPal data, WalletConfig config) {
        super(
                ps, data, config,
                R.color.text,
                R.color.new_design_light_blue,
                R.drawable.paypal_card,
                R.drawable.paypal_card_disabled,
                R.drawable.paypal_card_mini,
                R.drawable.three_dots_menu_vertical_dark,
                R.drawable.three_dots_menu_vertical_light,
                R.string.empty
        );
    }

    @Override
    protected String buildWalletAlertText(@NonNull Resources r) {
        return null;
    }

    @Override
    protected String buildWalletDescriptionText(@NonNull Resources r) {
        return null;
    }

    @Override
    protected List<TextView> getEditableTextViews(View main) {
        return Collections.singletonList(getWalletIdView(main));
    }

    @Override
    public void setupEditableView(View main) {
        setupSimpleWalletEditableView(
                main,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                R.string.money_paypal_wallet_id_hint,
                true
        );
    }

    @Override
    public void setupFieldsValidation(View mainView) {
        // An e-mail address needs no mask or length limit.
    }

    @Override
    public WalletData.PayPal extractData(View mainContent, boolean withdrawMode) {
        return new WalletData.PayPal(
                withdrawMode,
                true,
                null,
                getWalletIdView(mainContent).getText().toString().trim()
        );
    }

    @Override
    public PayPalValidationResult validateFields(View mainView) {
        return new PayPalValidationResult(
                Patterns.EMAIL_ADDRESS.matcher(getWalletIdView(mainView).getText().toString().trim()).matches()
        );
    }
}
