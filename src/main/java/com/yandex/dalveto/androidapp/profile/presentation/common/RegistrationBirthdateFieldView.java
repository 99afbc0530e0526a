/*
 * A birth-date form field with no typing: the shared field layout's text view is a
 * BirthDateTextView, which gets the fragment manager and a date-set listener passed through from
 * here. The soft keyboard is hidden whenever that view's show callback fires or a surrounding area
 * of the field is tapped. setDate puts a non-null date into the view and turns null into an empty
 * text through the base class.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BirthDateTextView;
import com.yandex.dalveto.androidapp.utils.KeyboardUtils;

import java.util.Date;

public class RegistrationBirthdateFieldView extends RegistrationFieldView {

    private final BirthDateTextView editText;

    public RegistrationBirthdateFieldView(Context context) {
        this(context, null);
    }

    public RegistrationBirthdateFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegistrationBirthdateFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(R.layout.registration_birthdate_text_field, context, attrs, defStyle);
        // This is the same view the base class holds as textView, because both look it up by
        // R.id.textView in the one inflated layout.
        editText = getLayout().findViewById(R.id.textView);
        editText.setOnShowListener(this::hideKeyboard);
    }

    @Override
    protected void onDelegatedFocus() {
        hideKeyboard();
    }

    /**
     * hideKeyboardSafe gets the context from the view itself, so it does not depend on the field's
     * own context.
     */
    private void hideKeyboard() {
        KeyboardUtils.hideKeyboardSafe(editText.getContext(), editText);
    }

    public void setDate(@Nullable final Date date) {
        // A null date cannot go to setDate, so the field is cleared with setText("") instead,
        // which also hides the floating label.
        if (date != null) {
            editText.setDate(date);
        } else {
            setText("");
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        editText.setFragmentManager(fragmentManager);
    }

    public void setOnDateSetListener(BirthDateTextView.OnDateSetListener onDateSetListener) {
        editText.setOnDateSetListener(onDateSetListener);
    }
}
