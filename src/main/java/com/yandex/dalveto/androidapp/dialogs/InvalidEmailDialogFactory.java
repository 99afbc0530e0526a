/*
 * Shows the profile dialog for a missing email with fixed arguments: the emails profile path, a
 * false cancelable flag, the email title and message strings and the invalid-email logout reason.
 */
package com.yandex.dalveto.androidapp.dialogs;

import android.app.Activity;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.dialogs.gotoprofile.GoToProfileDialog;
import com.yandex.dalveto.androidapp.resources.user.LogoutReason;

public class InvalidEmailDialogFactory {

    /**
     * Private so the class is used only through its static method.
     */
    private InvalidEmailDialogFactory() {

    }

    public static void show(Activity activity) {
        GoToProfileDialog.show(activity,
                "profile/emails",
                false,
                R.string.email_missing_title,
                R.string.invalid_defemail_MISSING,
                LogoutReason.INVALID_EMAIL);
    }
}
