/*
 * Builds the OK ButtonMeta for MobileMoneyTooltipDialog by joining the shared OK label resource to
 * a click listener that forwards to a caller-supplied Runnable.
 */
package com.yandex.dalveto.androidapp.money.accounts.mobile;

import android.content.DialogInterface;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.dialogs.common.ButtonMeta;
import com.yandex.dalveto.androidapp.dialogs.common.TextViewMeta;

public final class MobileMoneyTooltipDialogKt {
    /**
     * Package-private, so only code in this package, such as MobileMoneyTooltipDialog, can call
     * it.
     */
    static final ButtonMeta okButton(final Runnable onButtonClicked) {
        return new ButtonMeta((DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // The dialog and button index are ignored, so every click just runs the Runnable,
                // which must not be null.
                onButtonClicked.run();
            }
        }, TextViewMeta.res(R.string.tooltip_button_ok), -1);
    }
}
