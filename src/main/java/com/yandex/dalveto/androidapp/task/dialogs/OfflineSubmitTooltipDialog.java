/*
 * Tooltip dialog built with a title and description from the no-connection string resources and a
 * single OK button. Pressing OK reports HINT_WIFI_SUBMIT to the DialogHintController, the same
 * event WifiOnlyTooltipDialog reports. Where WifiOnlyTooltipDialog supplies a second ButtonMeta,
 * this dialog passes null.
 */
package com.yandex.dalveto.androidapp.task.dialogs;

import android.content.Context;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.dialogs.common.ButtonMeta;
import com.yandex.dalveto.androidapp.dialogs.common.TextViewMeta;
import com.yandex.dalveto.androidapp.dialogs.common.TooltipDialog;
import com.yandex.dalveto.androidapp.support.hints.DialogHintController;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;

public class OfflineSubmitTooltipDialog extends TooltipDialog {

    public OfflineSubmitTooltipDialog(Context context, final DialogHintController hintController) {
        super(
                context,
                TextViewMeta.res(R.string.tooltip_no_connection_title),
                TextViewMeta.res(R.string.tooltip_no_connection_description),
                new ButtonMeta(
                        (d, btn) -> hintController.onDialogButtonClicked(HintsEvent.HINT_WIFI_SUBMIT),
                        TextViewMeta.res(R.string.tooltip_button_ok),
                        -1),
                null);
    }

}
