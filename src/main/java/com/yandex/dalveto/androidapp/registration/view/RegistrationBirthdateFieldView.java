/*
 * Provides the birthdate entry of the registration form. It inflates its own layout through
 * RegistrationFieldView and wraps the BirthDateTextView found there. Date values, the date-set
 * listener and the fragment manager are all forwarded to that inner view. The soft keyboard is
 * hidden whenever the date view fires its show listener and whenever focus is delegated to this
 * field.
 */
package com.yandex.dalveto.androidapp.registration.view;

import android.content.Context;
import android.support.v4.app.o;
import android.util.AttributeSet;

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

    public RegistrationBirthdateFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(R.layout.registration_birthdate_text_field, context, attrs, defStyleAttr);
        // The inner view can only be looked up once super has inflated the layout.
        editText = (BirthDateTextView) getLayout().findViewById(R.id.textView);
        editText.setOnShowListener(() -> hideKeyboard());
    }

    private void hideKeyboard() {
        KeyboardUtils.hideKeyboardSafe(editText.getContext(), editText);
    }

    @Override
    protected void onDelegatedFocus() {
        hideKeyboard();
    }

    public void setDate(Date date) {
        // A null date clears the visible text through the base class instead of being passed to
        // the date view.
        if (date == null) {
            setText("");
        } else {
            editText.setDate(date);
        }
    }

    public void setFragmentManager(o fragmentManager) {
        editText.setFragmentManager(fragmentManager);
    }

    public void setOnDateSetListener(BirthDateTextView.OnDateSetListener onDateSetListener) {
        editText.setOnDateSetListener(onDateSetListener);
    }

}
