/*
 * Maps a phone problem code to an error report and a profile dialog. Each recognised code is first
 * reported through ErrorReporter as a DalvetoAppException, then shown with the phones profile
 * path, its own title and message and the invalid-phone logout reason. showIfNeeded wraps show()
 * with a static flag so the dialog appears at most once while the class stays loaded.
 */
package com.yandex.dalveto.androidapp.dialogs;

import android.app.Activity;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.dialogs.gotoprofile.GoToProfileDialog;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.resources.user.LogoutReason;

import reporting.ErrorReporter;

public class InvalidPhoneDialogFactory {

    /**
     * Static, so it is shared by every caller across activities, and nothing in this class sets it
     * back to true.
     */
    private static boolean shouldBeShown = true;

    private InvalidPhoneDialogFactory() {

    }

    public static void show(Activity activity, String type, boolean cancelable) {
        // Only the two listed codes do anything; any other string shows and reports nothing, and a
        // null type throws NullPointerException from the string switch.
        switch(type) {
            case "SECURE_PHONE_MISSING":
                trackAcceptableError(InteractorError.SECURE_PHONE_MISSING, ErrorCategory.SECURE_PHONE_MISSING);
                GoToProfileDialog.show(activity,
                        "profile/phones",
                        cancelable,
                        R.string.phone_missing_title,
                        R.string.invalid_phone_MISSING,
                        LogoutReason.INVALID_PHONE);
                break;
            case "SECURE_PHONE_DUPLICATION":
                trackAcceptableError(InteractorError.SECURE_PHONE_DUPLICATION, ErrorCategory.SECURE_PHONE_DUPLICATION);
                GoToProfileDialog.show(activity,
                        "profile/phones",
                        cancelable,
                        R.string.phone_duplication_title,
                        R.string.invalid_phone_DUPLICATION,
                        LogoutReason.INVALID_PHONE);
                break;
        }
    }

    public static void showIfNeeded(Activity activity, String type, boolean cancelable) {
        if (shouldBeShown) {
            // Cleared before show() runs, so a call with an unrecognised type still uses up the
            // single chance.
            shouldBeShown = false;
            show(activity, type, cancelable);
        }
    }

    private static void trackAcceptableError(ExceptionCode exceptionCode, ErrorCategory terminalErrorCode) {
        ErrorReporter.report(
                new DalvetoAppException(
                        exceptionCode,
                        terminalErrorCode,
                        null
                )
        );
    }
}
