/*
 * Builds the bookmark hint tooltip: a dialog with a title, a description and a single OK button,
 * all taken from string resources. Pressing the button reports HintsEvent.HINT_BOOKMARK to the
 * DialogHintController passed in, so that controller, not the dialog, decides what follows the
 * click.
 */
package com.yandex.dalveto.androidapp.support.hints;

import android.content.Context;
import android.content.DialogInterface;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.dialogs.common.ButtonMeta;
import com.yandex.dalveto.androidapp.dialogs.common.TextViewMeta;
import com.yandex.dalveto.androidapp.dialogs.common.TooltipDialog;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;

public final class BookmarksTooltipDialog
extends TooltipDialog {
    public BookmarksTooltipDialog(Context context, DialogHintController dialogHintController) {
        super(context, TextViewMeta.res(R.string.tooltip_bookmark_title),
                TextViewMeta.res(R.string.tooltip_bookmark_description),
                new ButtonMeta(new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        // The listener ignores dialogInterface and which, so every click sends the
                        // same event.
                        dialogHintController.onDialogButtonClicked(HintsEvent.HINT_BOOKMARK);
                    }
                }, TextViewMeta.res(R.string.tooltip_button_ok), -1), null);
    }
}
