/*
 * Text input view whose autofill value can be switched off. When the public autofillDisabled flag
 * is set, getAutofillValue returns null instead of the inherited value.
 */
package com.yandex.passport.internal.ui.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v7.widget.m;
import android.util.AttributeSet;
import android.view.autofill.AutofillValue;

public class PassportEditText extends m {

    /**
     * If {@code true},  the input field will not return a value for autofill. False otherwise.
     */

    public boolean autofillDisabled;

    public PassportEditText(Context context) {
        super(context);
    }

    public PassportEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PassportEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @TargetApi(26)
    public AutofillValue getAutofillValue() {
        // Checked on every call, so the flag can be flipped at any time; its default of false
        // keeps the inherited behavior.
        return autofillDisabled ? null : super.getAutofillValue();
    }
}
