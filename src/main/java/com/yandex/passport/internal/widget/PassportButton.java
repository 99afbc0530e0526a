/*
 * Primary action button that switches between its normal label and an error message, recoloring a
 * linked text field to match. The label and the field's normal and error colors come from theme
 * attributes. The ids of a progress bar and the target field come from the button's own styleable
 * attributes, and those views are looked up when it is attached to a window. showError disables
 * the button and shows a resolved message, and restoreState re-enables it with the saved label.
 * Both notify the optional status listener.
 */
package com.yandex.passport.internal.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.view.s;
import android.support.v4.widget.p;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.ErrorResolver;

public class PassportButton extends AppCompatButton {

    public ProgressBar progressBar;

    private EditText targetEditText;

    private final int editTextColor;

    private final int editTextErrorColor;

    private OnStatusChangedListener statusListener;

    private String buttonText;

    private final int progressViewId;

    private final int targetEditTextId;

    public PassportButton(Context context) {
        this(context, null);
    }

    public PassportButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.passportNextButtonPrimary);
    }

    public PassportButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // auto-size the button text between the minimal and the regular size
        p.b(this, 1);

        int sizeMin = (int) getResources().getDimension(R.dimen.passport_next_button_primary_text_size_minimal);
        int sizeMax = (int) getResources().getDimension(R.dimen.passport_next_button_primary_text_size);
        int integerSize = 1;
        int units = TypedValue.COMPLEX_UNIT_PX;
        p.a(this, sizeMin, sizeMax, integerSize, units);

        // The colors are read against the passportNextButtonPrimary style attribute whatever
        // defStyleAttr was passed in. A missing color falls back to black or red.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, new int[]{android.R.attr.text, R.attr.passportNextEditTextColor, R.attr.passportNextEditTextErrorColor},
                R.attr.passportNextButtonPrimary, 0);
        try {
            buttonText = a.getString(0);
            editTextColor = a.getColor(1, Color.BLACK);
            editTextErrorColor = a.getColor(2, Color.RED);
        } finally {
            a.recycle();
        }

        // An id of 0 means the attribute is absent, which turns off the matching lookup in
        // onAttachedToWindow.
        a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PassportButton, 0, 0);
        try {
            progressViewId = a.getResourceId(R.styleable.PassportButton_passport_progress, 0);
            targetEditTextId = a.getResourceId(R.styleable.PassportButton_passport_target_edit_text, 0);
        } finally {
            a.recycle();
        }
    }

    public final void restoreState() {
        setEnabled(true);
        setClickable(true);
        // Brings back the label saved from the text attribute or from setButtonText, replacing any
        // error message.
        setText(buttonText);

        if (targetEditText != null) {
            targetEditText.setTextColor(editTextColor);
        }

        if (statusListener != null) {
            statusListener.onRestored();
        }
    }

    public final void showError(ErrorResolver resolver, String error) {
        // The resolver maps the error code to a string resource. The raw code, not the message, is
        // what the listener receives.
        String message = getContext().getString(resolver.getMessageResId(error));
        // Through the override below, this also makes the button unclickable and unfocusable.
        setEnabled(false);
        setText(message);

        if (targetEditText != null) {
            targetEditText.setTextColor(editTextErrorColor);
        }

        if (statusListener != null) {
            statusListener.onError(error);
        }
    }

    public int getEditTextErrorTextColor() {
        return editTextErrorColor;
    }

    public int getEditTextTextColor() {
        return editTextColor;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The views are found from the root view, so they may sit anywhere in the same window. An
        // id that is not found leaves the field null, and recoloring is then skipped.
        if (progressViewId > 0) {
            progressBar = getRootView().findViewById(progressViewId);
        }

        if (targetEditTextId > 0) {
            targetEditText = getRootView().findViewById(targetEditTextId);
        }
    }

    public void setButtonText(int resId) {
        // Stored as well as shown, so that restoreState brings this label back after an error.
        buttonText = getContext().getString(resId);
        setText(buttonText);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        s.a(this, 0.0F);
        // Clickability and focusability follow the enabled flag.
        setClickable(enabled);
        setFocusable(enabled);
    }

    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.statusListener = listener;
    }

    public interface OnStatusChangedListener {
        void onError(String error);

        void onRestored();
    }
}
