/*
 * Configures the wallet card for the YaMoney payment system: it hands the card's colors, images
 * and info strings to SimpleWalletView and works with a single editable wallet id field.
 * setupEditableView and setupFieldsValidation prepare that field, validateFields checks its text
 * against WALLET_ID_PATTERN, and extractData reads the same text into a WalletData.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards;

import android.content.res.Resources;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.systems.YaMoneyPaymentSystem;
import com.yandex.dalveto.androidapp.utils.DalvetoTextUtils;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class YaMoney extends SimpleWalletView {

    /**
     * Accepts 41001 followed by 4 to 11 digits, so ids run from 9 to 16 characters; a 16-character
     * id, for example, is 41001 plus 11 digits.
     */
    private static final Pattern WALLET_ID_PATTERN = Pattern.compile("41001\\d{4,11}");

    public YaMoney(
            YaMoneyPaymentSystem system,
            WalletData walletData
    ) {
        super(system,
                R.color.grey_light,
                R.color.new_design_light_blue,
                R.drawable.yamoney_card,
                R.drawable.yamoney_card_disabled,
                R.drawable.yamoney_card_mini,
                R.drawable.three_dots_menu_vertical_light,
                R.drawable.three_dots_menu_vertical_light,
                R.string.money_yamoney_wallet_info,
                R.string.money_yamoney_wallet_tax_info,
                walletData);
    }

    @Override
    public WalletData extractData(View walletView, boolean proceed) {
        // Only the wallet id text is read from the view; proceed is passed through from the
        // caller.
        return WalletData.yaMoney(
                proceed,
                true,
                null,
                getWalletIdView(walletView).getText().toString());
    }

    @Override
    protected List<TextView> getEditableTextViews(View walletView) {
        return Collections.singletonList(getWalletIdView(walletView));
    }

    @Override
    public void setupEditableView(View walletView) {
        // The number input class makes the keyboard offer digits, which fits the digits-only
        // pattern.
        setupSimpleWalletEditableView(
                walletView,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_NORMAL,
                R.string.money_yamoney_wallet_id_hint,
                true);
    }

    @Override
    public void setupFieldsValidation(View walletView) {
        // The length 16 equals the longest id the pattern accepts (5 prefix digits plus 11 more);
        // the prefix is empty, so the user types the 41001 part as well.
        CardViewUtils.setConstantPrefixAndLength(
                getWalletIdView(walletView),
                "",
                16
        );
    }

    @Override
    public void setupWalletAlertText(TextView alertTextView) {
        // The base setup runs first, then the text is replaced with HTML that embeds the
        // identification link string. LinkMovementMethod makes links in that text respond to taps,
        // and the alert is then forced visible.
        super.setupWalletAlertText(alertTextView);
        final Resources resources = alertTextView.getResources();
        alertTextView.setText(DalvetoTextUtils.fromHtml(resources.getString(
                R.string.ym_wallet_not_identified_alert,
                resources.getString(R.string.ym_wallet_identified_href)
        )));
        alertTextView.setMovementMethod(LinkMovementMethod.getInstance());
        alertTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean validateFields(View walletView) {
        return CardViewUtils.validateWithPattern(WALLET_ID_PATTERN, getWalletIdView(walletView).getText());
    }

}
