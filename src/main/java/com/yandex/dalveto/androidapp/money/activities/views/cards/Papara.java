/*
 * Card view for a wallet identified by a ten-digit account number typed into a single text field.
 * Input is capped at ten characters while typing. Validation checks the whole field against the
 * digit pattern. extractData copies the raw field text into new wallet data without checking it,
 * so validation is a separate step.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.activities.views.PaparaValidationResult;
import com.yandex.dalveto.androidapp.money.systems.PaparaPaymentSystem;
import com.yandex.dalveto.androidapp.money.systems.WalletConfig;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class Papara extends SimpleWalletView<WalletData.Papara> {

    /**
     * matches() covers the whole text, so only exactly ten digits 0-9 pass: "1234567890" is valid,
     * while "123456789" and "12345abcde" are not.
     */
    private final static Pattern PAPARA_ACCOUNT_NUMBER_PATTERN = Pattern.compile("\\d{10}");

    public Papara(PaparaPaymentSystem ps, WalletData.Papara data, WalletConfig config) {
        super(
                ps, data, config,
                R.color.text,
                R.color.new_design_light_blue,
                R.drawable.papara_card,
                R.drawable.papara_card_disabled,
                R.drawable.papara_card_mini_white,
                R.drawable.three_dots_menu_vertical_dark,
                R.drawable.three_dots_menu_vertical_light,
                R.string.money_papara_wallet_tax_info
        );
    }

    @Override
    protected String buildWalletAlertText(@NonNull Resources r) {
        // No alert text is given for this wallet type.
        return null;
    }

    @Override
    protected String buildWalletDescriptionText(@NonNull Resources r) {
        return r.getString(R.string.money_papara_wallet_info);
    }

    @Override
    protected List<TextView> getEditableTextViews(View main) {
        return Collections.singletonList(getWalletIdView(main));
    }

    @Override
    public void setupEditableView(View main) {
        setupSimpleWalletEditableView(main, 2, R.string.money_papara_wallet_id_hint, true);
    }

    @Override
    public void setupFieldsValidation(View mainView) {
        // The prefix is empty and is always present, so only the ten-character cap applies.
        // Letters can still be typed and are rejected only by validateFields.
        final int maxLength = 10;
        final TextView walletIdView = getWalletIdView(mainView);
        CardViewUtils.setConstantPrefixAndLength(walletIdView, "", maxLength);
    }

    @Override
    public WalletData.Papara extractData(View mainContent, boolean withdrawMode) {
        // withdrawMode comes from the caller, and the id is the field text exactly as typed,
        // untrimmed.
        return new WalletData.Papara(
                withdrawMode,
                true,
                null,
                getWalletIdView(mainContent).getText().toString()
        );
    }

    @Override
    public PaparaValidationResult validateFields(View mainView) {
        return new PaparaValidationResult(
                CardViewUtils.validateWithPattern(
                        PAPARA_ACCOUNT_NUMBER_PATTERN,
                        getWalletIdView(mainView).getText()
                )
        );
    }
}
