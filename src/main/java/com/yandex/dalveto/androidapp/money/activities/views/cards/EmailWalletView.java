/*
 * A base class for card views whose only field is an e-mail address; PayPal and Skrill extend it.
 * The constructor fixes the text colour, accent colour, menu icons and empty string that it passes
 * to SimpleWalletView, so a subclass supplies only its card images and hint. Both extractData and
 * validateFields read the wallet id view through getEmail, so the text that is validated is
 * exactly the text that is stored. Subclasses wrap the results in their own WalletData and
 * validation result types.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards;

import android.content.res.Resources;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.activities.views.WalletValidationResult;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.money.systems.WalletConfig;

import java.util.Collections;
import java.util.List;

/**
 * Card view for a wallet whose id is the e-mail address of its account, as Skrill's and PayPal's
 * are.
 */
abstract class EmailWalletView<WD extends WalletData> extends SimpleWalletView<WD> {
    /**
     * The string resource of the hint shown in the empty e-mail field.
     */
    private final int hintId;

    EmailWalletView(PaymentSystem<?, ?> ps, WD data, WalletConfig config,
                    int cardId, int disabledCardId, int miniCardId, int hintId) {
        super(
                ps, data, config,
                R.color.text,
                R.color.new_design_light_blue,
                cardId,
                disabledCardId,
                miniCardId,
                R.drawable.three_dots_menu_vertical_dark,
                R.drawable.three_dots_menu_vertical_light,
                R.string.empty
        );
        this.hintId = hintId;
    }

    /**
     * The wallet data with the typed e-mail.
     */
    protected abstract WD createData(boolean associated, String email);

    protected abstract WalletValidationResult createValidationResult(boolean isEmailValid);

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
        // The wallet id view is the only editable field of these cards.
        return Collections.singletonList(getWalletIdView(main));
    }

    @Override
    public void setupEditableView(View main) {
        // The combined input type flags ask for an e-mail keyboard.
        setupSimpleWalletEditableView(
                main,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                hintId,
                true
        );
    }

    @Override
    public void setupFieldsValidation(View mainView) {
        // An e-mail address needs no mask or length limit.
    }

    @Override
    public WD extractData(View mainContent, boolean withdrawMode) {
        // The withdraw mode flag is passed on as the associated flag of the new data.
        return createData(withdrawMode, getEmail(mainContent));
    }

    @Override
    public WalletValidationResult validateFields(View mainView) {
        return createValidationResult(Patterns.EMAIL_ADDRESS.matcher(getEmail(mainView)).matches());
    }

    private String getEmail(View mainView) {
        return getWalletIdView(mainView).getText().toString().trim();
    }
}
