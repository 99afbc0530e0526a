/*
 * Base class for one wallet card of a payment system. It holds the wallet data, the system, an
 * optional WalletConfig and resource ids for colors, card and menu images and the tax text, and
 * binds them to views. Subclasses supply the system-specific parts: editable fields, validation,
 * data extraction, description and alert text, and the withdraw view. This class provides the
 * shared card binding, the popup menu with withdraw, edit and delete items, and linkified text
 * setup. Child views are found through the layouts and fields mappings, keyed by a root view.
 */
package com.yandex.dalveto.androidapp.money.activities.views;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.popup.DalvetoPopup;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.activities.views.cards.CardViewUtils;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.money.systems.WalletConfig;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import formatting.RateFormatter;

import html.HtmlText;

import java.math.BigDecimal;
import java.util.List;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public abstract class WalletView<WD extends WalletData> implements Comparable<WalletView> {
    /**
     * These look up child layouts and common child views by root view, and back the getX helper
     * methods below.
     */
    private final ViewsMapping<LayoutViews> layouts = LayoutViews.cached();
    private final ViewsMapping<CommonFields> fields = CommonFields.cached();
    @NonNull
    private final PaymentSystem<?, ?> paymentSystem;
    @NonNull
    private final WD data;
    /**
     * Resource ids supplied by subclasses. At bind time, the withdrawEnabled flag picks between
     * each enabled and disabled pair.
     */
    private final int colorResId;
    private final int disabledTextColorResId;
    protected final int cardDrawableResId;
    protected final int cardDisabledDrawableResId;
    private final int cardMiniDrawableResId;
    private final int menuDrawableResId;
    private final int menuDisabledDrawableResId;
    private final int walletTaxInfoStringResId;
    private final WalletConfig walletConfig;

    private OnActionDoneListener actionDoneListener = null;

    /**
     * Callback for card actions; every call receives this view's payment system and wallet data.
     */
    public interface OnClickListener {
        void onClick(@NonNull PaymentSystem<?, ?> wallet, @NonNull WalletData walletData);
    }

    public interface OnActionDoneListener {

        /**
         * @return handling result
         */
        boolean onActionDone();
    }

    protected WalletView(@NonNull PaymentSystem<?, ?> system, @NonNull WD data, WalletConfig walletConfig,
                         int colorResId, int disabledTextColorResId,
                         int cardDrawableResId, int cardDisabledDrawableResId, int cardMiniDrawableResId,
                         int menuDrawableResId, int menuDisabledDrawableResId, int walletTaxInfoStringResId) {
        this.paymentSystem = system;

        this.data = data;

        this.walletConfig = walletConfig;

        this.colorResId = colorResId;
        this.disabledTextColorResId = disabledTextColorResId;
        this.cardDrawableResId = cardDrawableResId;
        this.cardDisabledDrawableResId = cardDisabledDrawableResId;
        this.cardMiniDrawableResId = cardMiniDrawableResId;
        this.menuDrawableResId = menuDrawableResId;
        this.menuDisabledDrawableResId = menuDisabledDrawableResId;
        this.walletTaxInfoStringResId = walletTaxInfoStringResId;
    }

    /**
     * The popup is built anew on each click of the menu button. Withdraw is listed only when
     * withdrawEnabled is true. Edit and delete are added together, and only when
     * walletsEditEnabled is true, so with both flags false the popup opens with no items. Each
     * item runs its listener, if there is one, and then dismisses the popup.
     */
    private View.OnClickListener getShowMenuListener(View menuButton, final OnClickListener withdrawWalletListener, final OnClickListener editWalletListener, final OnClickListener deleteWalletListener, boolean withdrawEnabled, boolean walletsEditEnabled) {
        return v -> {
            Context context = menuButton.getContext();
            final LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            // Adds right-side padding of the M dimension. The items below are inflated with a null
            // parent and become attached only through addView.
            content.setPadding(0, 0, context.getResources().getDimensionPixelSize(R.dimen.M), 0);
            DalvetoPopup popup = new DalvetoPopup.Builder()
                    .setContentView(content)
                    .setPosition(57)
                    .build(context);
            if (withdrawEnabled) {
                View item = LayoutInflater.from(context).inflate(R.layout.menu_item, null);
                item.setOnClickListener(v1 -> {
                    triggerOnClickIfNotNull(withdrawWalletListener);
                    popup.dismiss();
                });
                ((TextView) item.findViewById(R.id.menu_item_text)).setText(R.string.money_withdraw_money_title);
                content.addView(item);
            }
            if (walletsEditEnabled) {
                View itemEdit = LayoutInflater.from(context).inflate(R.layout.menu_item, null);
                itemEdit.setOnClickListener(v12 -> {
                    triggerOnClickIfNotNull(editWalletListener);
                    popup.dismiss();
                });
                ((TextView) itemEdit.findViewById(R.id.menu_item_text)).setText(R.string.money_edit_wallet_title);
                content.addView(itemEdit);
                View itemDelete = LayoutInflater.from(context).inflate(R.layout.menu_item, null);
                itemDelete.setOnClickListener(v13 -> {
                    triggerOnClickIfNotNull(deleteWalletListener);
                    popup.dismiss();
                });
                ((TextView) itemDelete.findViewById(R.id.menu_item_text)).setText(R.string.money_delete_wallet_title);
                content.addView(itemDelete);
            }
            popup.show(menuButton);
        };
    }

    /**
     * Listeners may be null; with a null listener, the menu item only dismisses the popup.
     */
    private void triggerOnClickIfNotNull(OnClickListener listener) {
        if (listener != null) {
            listener.onClick(paymentSystem, data);
        }
    }

    /**
     * Uses colorResId when enabled and disabledTextColorResId otherwise, then resolves that id to
     * a color value through the given resources.
     */
    @SuppressWarnings("SameParameterValue")
    protected int getTextColorValue(boolean enabled, Resources resources) {
        return resources.getColor(getTextColorResId(enabled));
    }

    private int getTextColorResId(boolean enabled) {
        return enabled ? colorResId : disabledTextColorResId;
    }

    /**
     * Returns null when there is no WalletConfig or it has no ruble exchange rate. Otherwise it
     * formats the rate for the locale of the resources' configuration.
     */
    protected String getFormattedExchangeRateRub(Resources resources) {
        if (this.walletConfig == null) return null;

        final BigDecimal exchangeRate = this.walletConfig.getExchangeRateRub();
        if (exchangeRate == null) return null;

        return RateFormatter.format(exchangeRate, resources.getConfiguration().locale);
    }

    protected abstract List<TextView> getEditableTextViews(View fragment);

    /**
     * Each call adds a new watcher to every editable field, so calling it twice for the same views
     * makes each text change notify the listener twice.
     */
    public void addChangedListener(View fragment, final ChangedListener listener) {


        for (TextView current : getEditableTextViews(fragment)) {
            current.addTextChangedListener(CardViewUtils.asTextWatcher(listener));
        }
    }

    @NonNull
    protected WD getData() {
        return data;
    }

    @NonNull
    protected PaymentSystem<?, ?> getPaymentSystem() {
        return paymentSystem;
    }

    public abstract void setupEditableView(View parent);


    public abstract WD extractData(View parent, boolean includeConfidential);

    /**
     * Used for the menu button: it is visible only when the data reports being associated, and
     * GONE otherwise so it takes no space.
     */
    protected int associatedVisibility() {
        return data.isAssociated() ? View.VISIBLE : View.GONE;
    }

    /**
     * The view is hidden when the subclass returns null or empty text; otherwise the text is shown
     * as HTML with clickable links.
     */
    public final void setupWalletDescription(@NonNull TextView descriptionText) {
        setupLinkifiedText(buildWalletDescriptionText(descriptionText.getResources()), descriptionText);
    }

    public final void setupWalletAlert(TextView descriptionText) {
        setupLinkifiedText(buildWalletAlertText(descriptionText.getResources()), descriptionText);
    }

    protected WalletConfig getWalletConfig() {
        return this.walletConfig;
    }

    /**
     * By default this returns null; subclasses may override it, and callers must cope with a null
     * result.
     */
    public String generateDescriptionFor(@NonNull Resources resources,
                                         @NonNull BigDecimal amount,
                                         @NonNull WalletData data,
                                         MoneyFormatter moneyFormatter) {
        return null;
    }

    /**
     * The text is parsed as HTML before linkifyHtml makes its links clickable. Visibility is set
     * in both branches, so a reused TextView never keeps its earlier state.
     */
    private void setupLinkifiedText(String text, TextView textView) {
        if (text == null || text.isEmpty()) {
            textView.setVisibility(View.GONE);
            return;
        }

        textView.setText(HtmlText.fromHtml(text));
        textView.setVisibility(View.VISIBLE);

        BetterLinkMovementMethod.linkifyHtml(textView);
    }

    protected abstract String buildWalletDescriptionText(@NonNull Resources resources);

    protected abstract String buildWalletAlertText(@NonNull Resources resources);

    public interface ChangedListener {
        void afterChange();
    }


    /**
     * Subclasses bind a card row here and return the view to display. WalletCardViews.getView
     * passes in its stored listeners and flags.
     */
    public abstract View setupWithdrawView(View fragment,
                                           OnClickListener withdrawWalletListener,
                                           OnClickListener editWalletListener,
                                           OnClickListener deleteWalletListener,
                                           boolean withdrawEnabled,
                                           boolean walletsEditEnabled,
                                           boolean gridLayoutMode);

    public void setupMiniWallet(TextView itemTitle) {
        itemTitle.setCompoundDrawablesWithIntrinsicBounds(cardMiniDrawableResId, 0, 0, 0);
    }

    public void setupMoneyDurationInfoText(@NonNull TextView moneyDurationInfo) {
        moneyDurationInfo.setText(paymentSystem.getTransactionDurationInfoStringResId());
    }

    /**
     * The view is hidden when the string resource resolves to empty text. getString is called
     * first, so walletTaxInfoStringResId must name an existing string, or Resources throws.
     */
    public void setupTaxDescription(TextView walletTaxInfo) {
        if (TextUtils.isEmpty(walletTaxInfo.getResources().getString(walletTaxInfoStringResId))) {
            walletTaxInfo.setVisibility(View.GONE);
        } else {
            walletTaxInfo.setVisibility(View.VISIBLE);
            walletTaxInfo.setText(walletTaxInfoStringResId);
        }
    }

    public abstract void setupFieldsValidation(View fragment);

    public abstract WalletValidationResult validateFields(View fragment);

    public abstract boolean completelyFilled(View fragment);

    /**
     * Binds the shared card parts. When withdraw is disabled, the withdraw text is hidden, the
     * disabled menu icon is used and the click listener is null, which clears any listener left on
     * a reused row. The whole card and the withdraw text share the same click listener. The menu
     * button always gets a listener, even when withdraw is disabled, and its visibility follows
     * associatedVisibility.
     */
    protected void setupCommonWithdrawElements(View target, OnClickListener withdrawWalletListener, OnClickListener editWalletListener, OnClickListener deleteWalletListener, boolean withdrawEnabled, boolean walletsEditEnabled) {
        TextView withdrawMoney = getWithdrawTextView(target);
        final ImageView menuButton = getMenuView(target);
        menuButton.setImageDrawable(ContextCompat.getDrawable(target.getContext(), withdrawEnabled ? menuDrawableResId : menuDisabledDrawableResId));
        menuButton.setVisibility(associatedVisibility());

        withdrawMoney.setVisibility(withdrawEnabled ? View.VISIBLE : View.GONE);

        this.setTextColorToViews(withdrawEnabled, target.getResources(), withdrawMoney);

        View.OnClickListener withdrawWalletClickListener = getWithdrawOnClickListener(withdrawEnabled, withdrawWalletListener);
        View.OnClickListener menuClickListener = getShowMenuListener(menuButton, withdrawWalletListener, editWalletListener, deleteWalletListener, withdrawEnabled, walletsEditEnabled);

        withdrawMoney.setOnClickListener(withdrawWalletClickListener);
        target.setOnClickListener(withdrawWalletClickListener);

        menuButton.setOnClickListener(menuClickListener);
    }

    /**
     * Shows the enabled or disabled card image and hides the mobile, simple-wallet and
     * getPrivatbankFieldsLayout layouts. Any of these that a subclass needs must be made visible
     * after this call.
     */
    protected void setupCommonLayout(View fragment, boolean withdrawEnabled) {
        final ImageView walletIcon = getCardImageView(fragment);
        walletIcon.setImageResource(withdrawEnabled ? cardDrawableResId : cardDisabledDrawableResId);
        CardViewUtils.hideViews(
                getMobileFieldsLayout(fragment),
                getSimpleWalletLayout(fragment),
                getPrivatbankFieldsLayout(fragment)
        );
    }

    /**
     * Views are equal only when they have the same concrete class, identical resource ids, an
     * equal payment system and equal data. walletConfig and the action listener are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WalletView that = (WalletView) o;

        if (colorResId != that.colorResId) return false;
        if (disabledTextColorResId != that.disabledTextColorResId) return false;
        if (cardDrawableResId != that.cardDrawableResId) return false;
        if (cardDisabledDrawableResId != that.cardDisabledDrawableResId) return false;
        if (cardMiniDrawableResId != that.cardMiniDrawableResId) return false;
        if (menuDrawableResId != that.menuDrawableResId) return false;
        if (menuDisabledDrawableResId != that.menuDisabledDrawableResId) return false;
        if (walletTaxInfoStringResId != that.walletTaxInfoStringResId) return false;
        return paymentSystem.equals(that.paymentSystem) && data.equals(that.data);

    }

    /**
     * Combines the same fields that equals compares, using the usual multiply-by-31 step, so equal
     * views get equal hash codes.
     */
    @Override
    public int hashCode() {
        int result = paymentSystem.hashCode();
        result = 31 * result + colorResId;
        result = 31 * result + disabledTextColorResId;
        result = 31 * result + cardDrawableResId;
        result = 31 * result + cardDisabledDrawableResId;
        result = 31 * result + cardMiniDrawableResId;
        result = 31 * result + menuDrawableResId;
        result = 31 * result + menuDisabledDrawableResId;
        result = 31 * result + walletTaxInfoStringResId;
        result = 31 * result + data.hashCode();
        return result;
    }

    /**
     * Orders by wallet data first, with ties broken by payment system ordinal. For example,
     * ordinals 2 and 5 give a negative result, so the ordinal-2 wallet sorts first.
     * WalletCardViews uses this order to sort its cards.
     */
    @Override
    public int compareTo(@NonNull WalletView another) {
        int result = this.data.compareTo(another.data);

        if (result == 0) {
            result = Integer.compare(paymentSystem.getOrdinal(), another.paymentSystem.getOrdinal());
        }
        return result;
    }

    @NonNull
    protected TextView getWithdrawTextView(View fragment) {
        return fields.get(fragment).getWithdrawTextView();
    }

    @NonNull
    protected ViewGroup getSimpleWalletLayout(View fragment) {
        return layouts.get(fragment).getSimpleWalletLayout();
    }

    @NonNull
    protected ViewGroup getMobileFieldsLayout(View fragment) {
        return layouts.get(fragment).getMobileFieldsLayout();
    }

    protected ViewGroup getPrivatbankFieldsLayout(View fragment) {
        return layouts.get(fragment).getPrivatbankFieldsLayout();
    }

    /**
     * The color is resolved once and applied to every given view; passing no views does nothing.
     */
    protected void setTextColorToViews(boolean withdrawEnabled, Resources resources, TextView... views) {
        final int textColor = getTextColorValue(withdrawEnabled, resources);
        for (TextView view : views) {
            view.setTextColor(textColor);
        }
    }

    @NonNull
    protected ImageView getCardImageView(View fragment) {
        return fields.get(fragment).getCardImageView();
    }

    @NonNull
    protected ImageView getMenuView(View fragment) {
        return fields.get(fragment).getMenuView();
    }

    /**
     * Returns null when withdraw is disabled or no listener was given, so the caller's
     * setOnClickListener clears the view's previous listener.
     */
    protected View.OnClickListener getWithdrawOnClickListener(boolean withdrawEnabled, final OnClickListener withdrawWalletListener) {
        return withdrawEnabled && withdrawWalletListener != null
                ? other -> withdrawWalletListener.onClick(paymentSystem, data)
                : null;
    }

    public OnActionDoneListener getActionDoneListener() {
        return actionDoneListener;
    }

    /**
     * Stores the listener for callers of getActionDoneListener; the last call wins, and passing
     * null clears it.
     */
    public void setActionDoneListener(OnActionDoneListener listener) {
        this.actionDoneListener = listener;
    }
}
