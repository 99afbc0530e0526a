/*
 * Edits and checks a YooMoney wallet whose only field is the numeric wallet id, using its parent's
 * simple wallet layout. Its description, which is also its alert text, joins a common info string
 * with either a fixed rouble rate, when one can be formatted, or a note that the rate is dynamic.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards;

import android.content.res.Resources;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.activities.views.YooMoneyValidationResult;
import com.yandex.dalveto.androidapp.money.systems.WalletConfig;
import com.yandex.dalveto.androidapp.money.systems.YooMoneyPaymentSystem;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class YooMoney extends SimpleWalletView<WalletData.YooMoney> {

    /**
     * Requires the 41001 start and 4 to 11 further digits, so valid ids are 9 to 16 digits long;
     * 16 is also the length limit set in setupFieldsValidation.
     */
    private static final Pattern WALLET_ID_PATTERN = Pattern.compile("41001\\d{4,11}");

    public YooMoney(YooMoneyPaymentSystem paymentSystem,
                    WalletData.YooMoney data,
                    WalletConfig walletConfig) {
        super(paymentSystem,
                data,
                walletConfig,
                R.color.grey_light,
                R.color.new_design_light_blue,
                R.drawable.yoomoney_card,
                R.drawable.yoomoney_card_disabled,
                R.drawable.yoomoney_card_mini,
                R.drawable.three_dots_menu_vertical_light,
                R.drawable.three_dots_menu_vertical_light,
                R.string.money_yoomoney_wallet_tax_info);
    }

    @Override
    protected String buildWalletDescriptionText(@NonNull Resources resources) {
        final String separator = resources.getString(R.string.separator_dot);
        final String commonDescription = resources.getString(R.string.money_yoomoney_wallet_info_common, resources.getString(R.string.ym_wallet_identified_href));
        final String currencyInfo;
        String rubRate = getFormattedExchangeRateRub(resources);
        // A null rate means none is available, and the text falls back to the dynamic-rate
        // wording.
        if (rubRate != null) {
            currencyInfo = resources.getString(R.string.money_yoomoney_wallet_info_exchange_rate_fixed, rubRate);
        } else {
            currencyInfo = resources.getString(R.string.money_yoomoney_wallet_info_exchange_rate_dynamic);
        }

        return commonDescription + separator + currencyInfo;
    }

    @Override
    protected String buildWalletAlertText(@NonNull Resources resources) {
        // Unlike Privatbank, which has no alert, this alert repeats the full description.
        return buildWalletDescriptionText(resources);
    }

    @Override
    protected List<TextView> getEditableTextViews(View view) {
        TextView walletId = getWalletIdView(view);

        return Collections.singletonList(walletId);
    }

    @Override
    public void setupEditableView(View view) {
        setupSimpleWalletEditableView(view,
                InputType.TYPE_CLASS_NUMBER,
                R.string.money_yoomoney_wallet_id_hint,
                true);
    }

    @Override
    public void setupFieldsValidation(View view) {
        // An empty prefix leaves only the 16-character limit, the longest id WALLET_ID_PATTERN
        // accepts.
        CardViewUtils.setConstantPrefixAndLength(getWalletIdView(view), "", 16);
    }

    @Override
    public WalletData.YooMoney extractData(View view, boolean enabled) {
        // The id text is stored as typed; formatWalletId is not overridden here, so there is no
        // display mask to strip.
        return new WalletData.YooMoney(
                enabled,
                true,
                null,
                getWalletIdView(view).getText().toString());
    }

    @Override
    public YooMoneyValidationResult validateFields(View view) {
        boolean walletIdValid = CardViewUtils.validateWithPattern(WALLET_ID_PATTERN, getWalletIdView(view).getText());

        return new YooMoneyValidationResult(walletIdValid);
    }

}
