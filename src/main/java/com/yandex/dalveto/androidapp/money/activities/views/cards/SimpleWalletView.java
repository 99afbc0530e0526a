/*
 * Base for wallet cards whose edit and withdraw views are built around one wallet id field in a
 * shared simple wallet layout. setupSimpleWalletCommon fills that field with formatWalletId
 * applied to the stored id and colours it. Both setupSimpleWalletEditableView and
 * setupWithdrawView start from it before adding their own details. Subclasses change the shown id
 * by overriding formatWalletId and can adjust the editable field through
 * setupCustomWalletEditableViewProperties.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.activities.views.SimpleWalletFields;
import com.yandex.dalveto.androidapp.money.activities.views.ViewsMapping;
import com.yandex.dalveto.androidapp.money.activities.views.WalletView;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.money.systems.WalletConfig;

public abstract class SimpleWalletView<WD extends WalletData> extends WalletView<WD> {
    private final ViewsMapping<SimpleWalletFields> simpleWalletFields = SimpleWalletFields.cached();

    /**
     * One listener instance is shared by every field it is attached to. It forwards only the Done
     * IME action and only when a listener is registered, returning that listener's answer; any
     * other case returns false so the field's default handling still runs.
     */
    private final TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        final OnActionDoneListener listener = getActionDoneListener();

        if (actionId == EditorInfo.IME_ACTION_DONE && listener != null) {
            return listener.onActionDone();
        }

        return false;
    };

    protected SimpleWalletView(@NonNull PaymentSystem<?, ?> paymentSystem,
                               @NonNull WD data,
                               WalletConfig walletConfig,
                               int colorDisabled,
                               int colorEnabled,
                               int cardId,
                               int disabledCardId,
                               int miniCardId,
                               int menuIcon,
                               int disabledMenuIcon,
                               int taxInfoResId) {
        super(paymentSystem,
                data,
                walletConfig,
                colorDisabled,
                colorEnabled,
                cardId,
                disabledCardId,
                miniCardId,
                menuIcon,
                disabledMenuIcon,
                taxInfoResId);
    }

    private TextView getSimpleWalletIdView(View simpleWalletLayout,
                                           ViewsMapping<SimpleWalletFields> simpleWalletFields) {
        // Looks the fields up from the simple wallet layout inside the given view, whereas
        // getWalletIdView looks them up from the view itself.
        return simpleWalletFields.get(getSimpleWalletLayout(simpleWalletLayout)).getWalletIdView();
    }

    private void setupSimpleWalletCommon(View view,
                                         ViewsMapping<SimpleWalletFields> simpleWalletFields,
                                         boolean enabled) {
        setupCommonLayout(view, enabled);
        View simpleWalletLayout = getSimpleWalletLayout(view);
        simpleWalletLayout.setVisibility(View.VISIBLE);

        TextView simpleWalletIdView = simpleWalletFields.get(view).getWalletIdView();

        // The stored id goes through formatWalletId, so a subclass's display format appears here
        // as well as in the mini wallet.
        CardViewUtils.setTextWithCursorEnd(simpleWalletIdView, formatWalletId(getData().getWalletId()));
        setTextColorToViews(enabled, view.getResources(), simpleWalletIdView);
    }

    @Override
    public boolean completelyFilled(View view) {
        // Any non-empty text counts; the id format is left to validateFields in subclasses.
        return getWalletIdView(view).getText().toString().length() != 0;
    }

    @NonNull
    protected TextView getWalletIdView(@NonNull View view) {
        return simpleWalletFields.get(view).getWalletIdView();
    }

    protected String formatWalletId(String unprettifiedId) {
        return unprettifiedId;
    }

    protected void setEditorActionListener(@NonNull TextView walletView) {
        walletView.setOnEditorActionListener(editorActionListener);
    }

    /**
     * Runs last in setupSimpleWalletEditableView, so an override sees, and may replace, the hint,
     * input type and listener set before it.
     */
    protected void setupCustomWalletEditableViewProperties(TextView walletIdView) {
        // Do nothing, may be overridden in subclass
    }

    @Override
    public void setupMiniWallet(TextView miniWallet) {
        super.setupMiniWallet(miniWallet);
        miniWallet.setText(formatWalletId(getData().getWalletId()));
    }

    protected void setupSimpleWalletEditableView(View view, int inputType, int hintId, boolean enabled) {
        // The common part is always set up as enabled here; the enabled argument only controls
        // whether the id field itself accepts input.
        setupSimpleWalletCommon(view, simpleWalletFields, true);

        TextView walletIdView = getSimpleWalletIdView(view, simpleWalletFields);

        walletIdView.setHint(hintId);
        walletIdView.setInputType(inputType);
        walletIdView.setEnabled(enabled);

        walletIdView.setVisibility(View.VISIBLE);
        walletIdView.requestFocus();

        setEditorActionListener(walletIdView);
        setupCustomWalletEditableViewProperties(walletIdView);
    }

    @Override
    public View setupWithdrawView(View layout,
                                  OnClickListener keyboardOnClickListener,
                                  OnClickListener onBackListener,
                                  OnClickListener onSwitchListener,
                                  boolean enabled,
                                  boolean topUpVisibility,
                                  boolean menuVisibility) {
        setupSimpleWalletCommon(layout, simpleWalletFields, enabled);
        setupCommonWithdrawElements(layout, keyboardOnClickListener, onBackListener, onSwitchListener, enabled, topUpVisibility);
        // Runs after the common setup, so the id field's visibility is decided by
        // associatedVisibility() rather than left as set before.
        getWalletIdView(layout).setVisibility(associatedVisibility());
        return layout;
    }
}
