/*
 * Edits, checks and extracts a Privatbank card wallet made of the last four card digits, a first
 * name, a last name and a phone number starting with +380. The card field shows a masked prefix
 * before the four digits, and getExtractedWalletIdValue strips that prefix again, so
 * completelyFilled, validateFields and extractData all work on the bare digits. setupEditableView
 * fills the four fields from the stored wallet data, and setupFieldsValidation fixes the card and
 * phone prefixes and lengths. validateFields then reports each field's pattern result separately.
 * All four fields are looked up through privatbankEditableFields rather than through the parent's
 * single wallet id field.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards;

import android.content.res.Resources;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.activities.views.PrivatbankFields;
import com.yandex.dalveto.androidapp.money.activities.views.PrivatbankValidationResult;
import com.yandex.dalveto.androidapp.money.activities.views.ViewsMapping;
import com.yandex.dalveto.androidapp.money.systems.PrivatbankPaymentSystem;
import com.yandex.dalveto.androidapp.money.systems.WalletConfig;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;

import java.util.List;
import java.util.regex.Pattern;

public class Privatbank extends SimpleWalletView<WalletData.Privatbank> {
    /**
     * Masked display prefix placed before the stored four digits; formatWalletId adds it and
     * getExtractedWalletIdValue removes it, so both must use this same string.
     */
    private static final String PRIVAT_WALLET_PREFIX = "**** **** **** ";
    private static final String PRIVAT_PHONE_PREFIX = "+380";

    /**
     * Accepts the +380 prefix followed by exactly nine digits, 13 characters in all, which agrees
     * with the nine-digit length set for the phone field in setupFieldsValidation.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^\\+380\\d{9}$");
    private static final Pattern CARD_4_PATTERN = Pattern.compile("\\d{4}");
    /**
     * Allows Latin and Cyrillic letters plus space, dot, apostrophe and hyphen, and needs at least
     * one character, so an empty name fails.
     */
    private static final Pattern FIRST_LAST_NAME_PATTERN = Pattern.compile("^[a-zA-Zа-яА-ЯЁё .'-]+$");

    private final ViewsMapping<PrivatbankFields> privatbankEditableFields = PrivatbankFields.cached();

    public Privatbank(PrivatbankPaymentSystem paymentSystem,
                      WalletData.Privatbank data,
                      WalletConfig walletConfig
    ) {
        super(
                paymentSystem,
                data,
                walletConfig,
                R.color.grey_light,
                R.color.new_design_light_blue,
                R.drawable.privatbank_card,
                R.drawable.privatbank_card_disabled,
                R.drawable.privatbank_card_mini,
                R.drawable.three_dots_menu_vertical_light,
                R.drawable.three_dots_menu_vertical_light,
                R.string.money_privatbank_wallet_tax_info
        );
    }

    @Override
    protected String buildWalletDescriptionText(@NonNull Resources resources) {
        return resources.getString(R.string.money_privatbank_wallet_info);
    }

    @Override
    protected String buildWalletAlertText(@NonNull Resources resources) {
        return null;
    }

    @Override
    public boolean completelyFilled(View view) {
        return getExtractedWalletIdValue(view).length() != 0 &&
                notEmpty(getEditableWalletFirstNameView(view)) &&
                notEmpty(getEditableWalletLastNameView(view)) &&
                walletPhoneFilled(view);
    }

    @Override
    protected String formatWalletId(String unprettifiedId) {
        return String.format("%s%s", PRIVAT_WALLET_PREFIX, unprettifiedId);
    }

    @Override
    protected List<TextView> getEditableTextViews(View view) {
        return CollectionUtils.newArrayList(new TextView[]{getEditableWalletIdView(view),
                getEditableWalletFirstNameView(view),
                getEditableWalletLastNameView(view),
                getEditableWalletPhoneView(view)});
    }

    @Override
    public void setupEditableView(View view) {
        // Unlike the parent's simple layout, this view uses its own Privatbank fields layout,
        // which is made visible only when it is found.
        setupCommonLayout(view, true);
        View layout = getPrivatbankFieldsLayout(view);

        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }

        TextView walletIdView = getEditableWalletIdView(layout);
        TextView walletFirstNameView = getEditableWalletFirstNameView(layout);
        TextView walletLastNameView = getEditableWalletLastNameView(layout);
        TextView walletPhoneView = getEditableWalletPhoneView(layout);

        WalletData.Privatbank data = getData();
        // The stored card part gets the mask, so "1234" shows as "**** **** **** 1234".
        String walletId = formatWalletId(data.getCardNumPart());

        CardViewUtils.setTextWithCursorEnd(walletIdView, walletId);
        CardViewUtils.setTextWithCursorEnd(walletFirstNameView, data.getFirstname());
        CardViewUtils.setTextWithCursorEnd(walletLastNameView, data.getLastname());
        CardViewUtils.setTextWithCursorEnd(walletPhoneView, data.getPhone());

        // Only the phone field, the last of the four, gets the Done action handler, so pressing
        // Done there hands off to the registered listener.
        setEditorActionListener(walletPhoneView);

        setTextColorToViews(true, view.getResources(),
                walletIdView, walletFirstNameView, walletLastNameView, walletPhoneView);

        walletIdView.setHint(R.string.money_privatbank_wallet_id_hint);
        // Focus, hint and numeric input are set on the card field alone; the other fields keep
        // their layout's settings.
        walletIdView.requestFocus();
        walletIdView.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void setupFieldsValidation(View view) {
        // The masked prefix and 4 agree with CARD_4_PATTERN, and the phone's +380 and 9 below
        // agree with PHONE_PATTERN.
        CardViewUtils.setConstantPrefixAndLength(
                getEditableWalletIdView(view),
                PRIVAT_WALLET_PREFIX,
                4
        );

        CardViewUtils.setConstantPrefixAndLength(
                getEditableWalletPhoneView(view),
                PRIVAT_PHONE_PREFIX,
                9
        );
    }

    @Override
    public WalletData.Privatbank extractData(View view, boolean enabled) {
        // The card part is stored without its mask, so setupEditableView can format it again
        // without doubling the prefix.
        return new WalletData.Privatbank(
                enabled, true,
                null,
                getExtractedWalletIdValue(view).toString(),
                getEditableWalletFirstNameView(view).getText().toString(),
                getEditableWalletLastNameView(view).getText().toString(),
                getEditableWalletPhoneView(view).getText().toString()
        );
    }

    @Override
    public PrivatbankValidationResult validateFields(View view) {
        // Each field is checked on its own with no short-circuit between them, so the result can
        // flag every invalid field at once.
        boolean walletPartIdValid = CardViewUtils.validateWithPattern(
                CARD_4_PATTERN,
                getExtractedWalletIdValue(view)
        );

        boolean firstNameValid = CardViewUtils.validateWithPattern(
                FIRST_LAST_NAME_PATTERN,
                getEditableWalletFirstNameView(view).getText()
        );

        boolean lastNameValid = CardViewUtils.validateWithPattern(
                FIRST_LAST_NAME_PATTERN,
                getEditableWalletLastNameView(view).getText()
        );

        boolean phoneValid = CardViewUtils.validateWithPattern(
                PHONE_PATTERN,
                getEditableWalletPhoneView(view).getText()
        );

        return new PrivatbankValidationResult(
                walletPartIdValid,
                firstNameValid,
                lastNameValid,
                phoneValid
        );
    }

    @NonNull
    private TextView getEditableWalletIdView(@NonNull View view) {
        return privatbankEditableFields.get(view).getWalletIdView();
    }

    @NonNull
    private TextView getEditableWalletFirstNameView(@NonNull View view) {
        return privatbankEditableFields.get(view).getWalletFirstNameView();
    }

    @NonNull
    private TextView getEditableWalletLastNameView(@NonNull View view) {
        return privatbankEditableFields.get(view).getWalletLastNameView();
    }

    @NonNull
    private TextView getEditableWalletPhoneView(@NonNull View view) {
        return privatbankEditableFields.get(view).getWalletPhoneView();
    }

    @NonNull
    private CharSequence getExtractedWalletIdValue(View view) {
        String walletId = getEditableWalletIdView(view).getText().toString();

        // If the user has edited the mask away, the whole text is returned unchanged and left for
        // validateFields to judge.
        if (walletId.startsWith(PRIVAT_WALLET_PREFIX)) {
            return walletId.substring(PRIVAT_WALLET_PREFIX.length());
        }

        return walletId;
    }

    private boolean walletPhoneFilled(View view) {
        // The phone field starts with the four-character "+380", so it counts as filled only once
        // at least one digit follows; "+380" alone has length 4 and gives false.
        return getEditableWalletPhoneView(view).getText().toString().length() > 4;
    }

    private boolean notEmpty(TextView textView) {
        return textView.length() != 0;
    }
}
