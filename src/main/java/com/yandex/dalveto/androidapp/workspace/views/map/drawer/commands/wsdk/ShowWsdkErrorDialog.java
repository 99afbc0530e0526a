/*
 * Reports a failed map sync to the user. It first removes the dialog stored in the drawer under
 * "placemark" and dismisses it if one exists, then shows an alert with the sync-failure title and
 * message and an OK button that has no listener.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.wsdk;

import android.app.Dialog;
import android.content.Context;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;

import org.jetbrains.annotations.NotNull;

public final class ShowWsdkErrorDialog implements Command {

    @NotNull private final Context context;
    @NotNull private final Drawer drawer;

    public ShowWsdkErrorDialog(@NotNull Context context, @NotNull Drawer drawer) {
        this.context = context;
        this.drawer = drawer;
    }

    @Override
    public void execute() {
        Dialog progress = drawer.getDialogs().remove("placemark");
        if (progress != null) progress.dismiss();

        DalvetoDialog.builder()
                .setTitle(R.string.map_drawing_sync_fail_alert_title)
                .setContent(R.string.map_drawing_sync_fail_alert_message)
                .setPositiveButton(R.string.ok, null)
                .setCancelable(false)
                .build(context)
                .show();
    }

}
