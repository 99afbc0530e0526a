/*
 * Hides or shows the soft keyboard through InputMethodManager and swallows any exception, so these
 * UI calls never fail. It can also wire a whole view tree so that touching outside text fields
 * hides the keyboard.
 */
package com.yandex.dalveto.androidapp.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static InputMethodManager getInputMethodManager(Context context) {
        return ServiceUtils.getSystemService(context, InputMethodManager.class);
    }

    public static void hideKeyboardSafe(Context context, View view) {
        hideKeyboardSafe(context, view, true);
    }

    public static void hideKeyboardSafe(Context context, View view, boolean clearFocus) {
        try {
            InputMethodManager imm = getInputMethodManager(context);
            // A null manager or view makes the call a no-op. Focus is cleared only after hiding,
            // and only if this view holds focus and clearFocus is set.
            if (imm != null && view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (view.isFocused() && clearFocus) {
                    view.clearFocus();
                }
            }
        } catch (Exception e) {
            //ignore
        }
    }

    public static void setupKeyboardHidingOnOutsideTap(Context context, View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // Replaces any touch listener already set on the view. Returning false leaves the
            // touch unconsumed, so the view's normal handling still runs.
            view.setOnTouchListener((v, event) -> {
                hideKeyboardSafe(context, view);
                return false;
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // Recursion gives the hiding listener to every descendant except EditTexts, nested
            // containers included.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupKeyboardHidingOnOutsideTap(context, innerView);
            }
        }
    }

    public static void showSoftInputKeyboardSafe(View view) {
        try {
            InputMethodManager imm = getInputMethodManager(view.getContext());
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception e) {
            //ignore
        }
    }

}
