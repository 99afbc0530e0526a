package com.yandex.dalveto.androidapp.dialogs.utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * Lets the dialog's own view draw its shape: the window behind it shows nothing.
     */
    public static void setTransparentBackground(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
