/*
 * Builds the OK button for MoneyTooltipDialog, labelled with R.string.tooltip_button_ok, whose
 * click listener ignores its dialog and which arguments and only runs the callback.
 */
package com.yandex.dalveto.androidapp.money.accounts.mobile

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.common.ButtonMeta
import com.yandex.dalveto.androidapp.dialogs.common.TextViewMeta

internal fun okButton(onButtonClicked: Runnable): ButtonMeta {
    return ButtonMeta(
            { dialog, which -> onButtonClicked.run() },
            TextViewMeta.res(R.string.tooltip_button_ok),
            -1
    )
}
