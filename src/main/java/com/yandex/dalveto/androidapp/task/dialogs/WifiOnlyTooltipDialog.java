/*
 * Tooltip dialog with the Wi-Fi title and description and two buttons, OK and Settings. Both
 * buttons report HINT_WIFI_SUBMIT to the DialogHintController, so the controller receives the same
 * event whichever button is pressed. The Settings button then also opens the settings destination
 * through a deep link, using the context the dialog was built with.
 */
package com.yandex.dalveto.androidapp.task.dialogs;

import android.content.Context;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.deeplinks.DalvetoDeeplinkDestination;
import com.yandex.dalveto.androidapp.dialogs.common.ButtonMeta;
import com.yandex.dalveto.androidapp.dialogs.common.TextViewMeta;
import com.yandex.dalveto.androidapp.dialogs.common.TooltipDialog;
import com.yandex.dalveto.androidapp.support.hints.DialogHintController;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;
import com.yandex.dalveto.androidapp.utils.InternalLinks;

public class WifiOnlyTooltipDialog extends TooltipDialog {

    public WifiOnlyTooltipDialog(Context context, final DialogHintController hintController) {
        super(
                context,
                TextViewMeta.res(R.string.tooltip_wifi_title),
                TextViewMeta.res(R.string.tooltip_wifi_description),
                new ButtonMeta(
                        (d, btn) -> {
                            hintController.onDialogButtonClicked(HintsEvent.HINT_WIFI_SUBMIT);
                        },
                        TextViewMeta.res(R.string.tooltip_button_ok),
                        -1
                ),
                new ButtonMeta(
                        (d, btn) -> {
                            // Reporting comes first, so the controller is already notified when
                            // openDeepLink runs, even if that call fails.
                            hintController.onDialogButtonClicked(HintsEvent.HINT_WIFI_SUBMIT);
                            InternalLinks.openDeepLink(context, DalvetoDeeplinkDestination.Settings.INSTANCE);
                        },
                        TextViewMeta.res(R.string.tooltip_button_settings),
                        -2
                )
        );
    }

}
