/*
 * Card view for a phone-number wallet whose only editable choice is the mobile operator, picked
 * with a radio group; the masked phone number is shown but never edited. The abstract base passes
 * shared colours, menu icons and tax text, and each nested subclass only supplies its three card
 * drawable ids. Field views are looked up through a cached mapping from the card's root view. The
 * operator flows from wallet data into the radio group when the editable view is set up, and back
 * from the checked radio into new wallet data in extractData. A card counts as filled and valid
 * once any operator is checked.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.activities.views.MobileFields;
import com.yandex.dalveto.androidapp.money.activities.views.MobileValidationResult;
import com.yandex.dalveto.androidapp.money.activities.views.ViewsMapping;
import com.yandex.dalveto.androidapp.money.activities.views.WalletView;
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.ConstraintRadioGroup;
import com.yandex.dalveto.androidapp.money.systems.MobilePaymentSystem;
import com.yandex.dalveto.androidapp.money.systems.WalletConfig;

import com.yandex.dalveto.androidapp.utils.Optional;

import java.util.Collections;
import java.util.List;

public abstract class Mobile extends WalletView<WalletData.Mobile> {

    public static class BeelineView extends Mobile {

        public BeelineView(
                MobilePaymentSystem ps,
                WalletData.Mobile data,
                WalletConfig o
        ) {
            super(
                    ps, data, o,
                    R.drawable.money_mobile_card_beeline,
                    R.drawable.money_mobile_card_beeline_disabled,
                    R.drawable.money_mobile_card_beeline_mini
            );
        }
    }

    public static class MegafonView extends Mobile {

        public MegafonView(
                MobilePaymentSystem ps,
                WalletData.Mobile data,
                WalletConfig o
        ) {
            super(
                    ps, data, o,
                    R.drawable.money_mobile_card_megafon,
                    R.drawable.money_mobile_card_megafon_disabled,
                    R.drawable.money_mobile_card_megafon_mini
            );
        }
    }

    public static class MtsView extends Mobile {

        public MtsView(
                MobilePaymentSystem ps,
                WalletData.Mobile data,
                WalletConfig o
        ) {
            super(
                    ps, data, o,
                    R.drawable.money_mobile_card_mts,
                    R.drawable.money_mobile_card_mts_disabled,
                    R.drawable.money_mobile_card_mts_mini
            );
        }
    }

    /**
     * Uses the generic card images and -1 in the third drawable slot, where the other subclasses
     * pass a dedicated drawable.
     */
    public static class NotAssociatedView extends Mobile {

        public NotAssociatedView(
                MobilePaymentSystem ps,
                WalletData.Mobile data,
                WalletConfig o
        ) {
            super(
                    ps, data, o,
                    R.drawable.money_mobile_card,
                    R.drawable.money_mobile_card_disabled,
                    -1
            );
        }
    }

    public static class Tele2View extends Mobile {

        public Tele2View(
                MobilePaymentSystem ps,
                WalletData.Mobile data,
                WalletConfig o
        ) {
            super(
                    ps, data, o,
                    R.drawable.money_mobile_card_tele2,
                    R.drawable.money_mobile_card_tele2_disabled,
                    R.drawable.money_mobile_card_tele2_mini
            );
        }
    }


    /**
     * Shared lookup of the mobile field views for a given root view. Every helper below goes
     * through it.
     */
    private final ViewsMapping<MobileFields> mobileFields = MobileFields.cached();

    /**
     * The three drawable ids are passed by position to WalletView, in the slots after the two
     * colours. Every subclass fills them in the same order.
     */
    protected Mobile(
            MobilePaymentSystem ps,
            WalletData.Mobile data,
            WalletConfig o,
            int miniCardDrawableId,
            int disabledMiniCardDrawableId,
            int overlayDrawableId
    ) {
        super(
                ps, data, o,
                R.color.text,
                R.color.new_design_light_blue,
                miniCardDrawableId,
                disabledMiniCardDrawableId,
                overlayDrawableId,
                R.drawable.three_dots_menu_vertical_dark,
                R.drawable.three_dots_menu_vertical_light,
                R.string.money_mobile_wallet_tax_info
        );
    }

    @NonNull
    private Optional<MobilePaymentSystem.Operator> extractSelectedOperator(View fromView) {
        final ConstraintRadioGroup group = getOperatorsRadioGroup(fromView);
        switch (group.getCheckedRadioButtonId()) {
            case R.id.radio_mobile_tele2: {
                return Optional.of(MobilePaymentSystem.Operator.TELE2);
            }
            case R.id.radio_mobile_beeline: {
                return Optional.of(MobilePaymentSystem.Operator.BEELINE);
            }
            case R.id.radio_mobile_mts: {
                return Optional.of(MobilePaymentSystem.Operator.MTS);
            }
            case RadioGroup.NO_ID: {
                return Optional.empty();
            }
            case R.id.radio_mobile_megafon: {
                return Optional.of(MobilePaymentSystem.Operator.MEGAFON);
            }
        }
        throw new IllegalStateException("Unsupported selection id: " + group.getCheckedRadioButtonId());
    }

    @NonNull
    private ConstraintRadioGroup getOperatorsRadioGroup(View main) {
        return mobileFields.get(main).getOperatorsRadioGroup();
    }

    /**
     * Starts from the carrier stored in the wallet data and passes it through CarrierMapper and
     * then EmptyCarrierFallback. The result decides which radio is pre-checked.
     */
    private Optional<MobilePaymentSystem.Operator> getSelectedOperator(WalletData.Mobile data) {
        return data.getOptionalCarrier()
                .flatMap(new CarrierMapper(data))
                .map(new EmptyCarrierFallback());
    }

    private boolean isSomeOperatorChecked(View v) {
        return getOperatorsRadioGroup(v).getCheckedRadioButtonId() != RadioGroup.NO_ID;
    }

    public static void checkOperatorRadio(
            ConstraintRadioGroup group,
            MobilePaymentSystem.Operator operator
    ) {
        // Only the four operators handled here have radio buttons. Any other operator value
        // throws.
        switch (operator) {
            case BEELINE: {
                group.check(R.id.radio_mobile_beeline);
                break;
            }
            case TELE2: {
                group.check(R.id.radio_mobile_tele2);
                break;
            }
            case MEGAFON: {
                group.check(R.id.radio_mobile_megafon);
                break;
            }
            case MTS: {
                group.check(R.id.radio_mobile_mts);
                break;
            }
            default: {
                throw new IllegalStateException("unsupported operator: " + operator);
            }
        }
    }

    /**
     * The carrier value itself is ignored; only the wallet data validity is checked.
     */
    public static boolean isValidCarrier(WalletData.Mobile data, String carrier) {
        return data.isValid();
    }

    /**
     * A present operator checks its radio through OperatorCheckListener. Otherwise the group is
     * cleared, so no radio stays checked.
     */
    private void setupOperatorsRadioGroup(View mainContent, Optional<MobilePaymentSystem.Operator> lastSelection) {
        final ConstraintRadioGroup operatorsRadioGroup = getOperatorsRadioGroup(mainContent);
        lastSelection.ifPresentOrElse(
                new OperatorCheckListener(operatorsRadioGroup),
                operatorsRadioGroup::clearCheck
        );
    }

    @Override
    public void addChangedListener(View mainContent, ChangedListener listener) {
        super.addChangedListener(mainContent, listener);
        // Operator changes count as edits too, since this card has no editable text fields to
        // report them.
        getOperatorsRadioGroup(mainContent).setOnCheckedChangeListener(i -> listener.afterChange());
    }

    @Override
    protected String buildWalletAlertText(@NonNull Resources r) {
        return buildWalletDescriptionText(r);
    }

    @Override
    protected String buildWalletDescriptionText(@NonNull Resources resources) {
        final String dot = resources.getString(R.string.separator_dot);
        final String commonInfo = resources.getString(R.string.money_mobile_wallet_info_common);
        final String rate = getFormattedExchangeRateRub(resources);
        // The text is the common info, a dot separator, then either the fixed-rate text with the
        // formatted rate or, when the rate is null, the dynamic-rate text.
        return commonInfo + dot
                + (rate != null
                ? resources.getString(R.string.money_mobile_wallet_info_exchange_rate_fixed, rate)
                : resources.getString(R.string.money_mobile_wallet_info_exchange_rate_dynamic));
    }

    @Override
    public boolean completelyFilled(View mainContent) {
        // Only the operator is required, because the phone comes from the existing data.
        return isSomeOperatorChecked(mainContent);
    }

    @Override
    protected List<TextView> getEditableTextViews(View main) {
        // Empty because the phone number is display-only, so there are no text fields to edit or
        // watch.
        return Collections.emptyList();
    }

    @Override
    public void setupEditableView(View mainContent) {
        // Edit mode uses the common layout in its active state, shows the mobile block and the
        // editable card image, fills in the masked phone, and preselects the operator from the
        // data.
        setupCommonLayout(mainContent, true);
        getMobileFieldsLayout(mainContent).setVisibility(View.VISIBLE);
        getCardImageView(mainContent).setImageResource(R.drawable.money_mobile_editable_card);

        final MobileFields f = mobileFields.get(mainContent);
        final TextView maskedPhoneView = f.getMaskedPhoneView();
        final WalletData.Mobile data = getData();
        maskedPhoneView.setText(data.getMaskedPhone());
        setupOperatorsRadioGroup(mainContent, getSelectedOperator(data));
    }

    @Override
    public void setupMiniWallet(TextView tv) {
        super.setupMiniWallet(tv);
        tv.setText(getData().getMaskedPhone());
    }

    @Override
    public View setupWithdrawView(
            View mainView,
            OnClickListener withdrawListener,
            OnClickListener editListener,
            OnClickListener deleteListener,
            boolean inWithdrawMode,
            boolean confirmedAccount,
            boolean isCompactView
    ) {
        setupCommonLayout(mainView, inWithdrawMode);
        setupCommonWithdrawElements(
                mainView,
                withdrawListener,
                editListener,
                deleteListener,
                inWithdrawMode,
                confirmedAccount
        );

        final View mobileFields = getMobileFieldsLayout(mainView);
        mobileFields.setVisibility(View.VISIBLE);
        final TextView maskedPhoneView = this.mobileFields.get(mainView).getMaskedPhoneView();
        final TextView mobileTitleView = this.mobileFields.get(mainView).getMobileTitleView();

        if (isCompactView) {
            mobileTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            mobileTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }

        // The masked phone is refreshed from data on every setup. Its visibility follows
        // associatedVisibility below.
        CardViewUtils.setTextWithCursorEnd(maskedPhoneView, getData().getMaskedPhone());

        setTextColorToViews(inWithdrawMode, mobileFields.getResources(), maskedPhoneView, mobileTitleView);

        final int associatedVisibility = associatedVisibility();
        maskedPhoneView.setVisibility(associatedVisibility);

        return mainView;
    }

    @Override
    public WalletData.Mobile extractData(View mainContent, boolean withdrawMode) {
        // carrierName is null when no radio is checked.
        final String carrierName = extractSelectedOperator(mainContent)
                .map(new CarrierNameExtractor())
                .orNull();

        final WalletData.Mobile currentData = getData();
        // The phone and its hash are copied from the current data, since this card cannot change
        // them. Only the withdraw flag and the carrier come from the view, and the second and
        // third arguments are the constants true and null.
        return new WalletData.Mobile(
                withdrawMode,
                true,
                null,
                carrierName,
                currentData.getMaskedPhone(),
                currentData.getPhoneHash()
        );
    }

    @Override
    public MobileValidationResult validateFields(View view) {
        final boolean isSomeOperatorChecked = isSomeOperatorChecked(view);
        // Only the operator check can fail here; the second flag is always true.
        return new MobileValidationResult(isSomeOperatorChecked, true);
    }

    @Override
    public void setupFieldsValidation(View mainView) {
        // validation is done in the validateFields method
    }
}
