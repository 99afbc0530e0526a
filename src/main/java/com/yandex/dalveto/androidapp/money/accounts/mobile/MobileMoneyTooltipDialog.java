/*
 * Shows the mobile-money tooltip as a TooltipDialog built from fixed title and description string
 * resources and one OK button that runs the caller's callback.
 */
package com.yandex.dalveto.androidapp.money.accounts.mobile;

import android.content.Context;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.dialogs.common.TextViewMeta;
import com.yandex.dalveto.androidapp.dialogs.common.TooltipDialog;

public final class MobileMoneyTooltipDialog extends TooltipDialog {
    public MobileMoneyTooltipDialog(
            final Context context,
            final Runnable onButtonClicked
    ) {
        // The button comes from MobileMoneyTooltipDialogKt.okButton, so the callback runs when OK
        // is clicked.
        super(
                context,
                TextViewMeta.res(R.string.money_mobile_tooltip_title),
                TextViewMeta.res(R.string.money_mobile_tooltip_description),
                MobileMoneyTooltipDialogKt.okButton(onButtonClicked),
                null
        );
    }
}
