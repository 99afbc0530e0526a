/*
 * Concrete text-input field: it keeps the cursor at the end after each programmatic text sync and
 * opens the soft keyboard when focus is delegated. The keyboard's Done action also reports that
 * editing has finished.
 */
package com.yandex.dalveto.androidapp.registration.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.utils.KeyboardUtils;

public final class RegistrationInputFieldView extends RegistrationFieldView {

    private final EditText editText;

    public RegistrationInputFieldView(Context context) {
        this(context, null);
    }

    public RegistrationInputFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegistrationInputFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(R.layout.registration_input_text_field, context, attrs, defStyle);

        // Same view the base class holds as textView, since both look up R.id.textView in this
        // layout; the EditText cast gives access to selection and editor actions.
        editText = (EditText) getLayout().findViewById(R.id.textView);
        // Set only after super returns, so the constructor's initial sync leaves the cursor alone;
        // later forced syncs put it after the last character.
        setOnTextValueChangedListener(() -> editText.setSelection(editText.length()));
    }

    @Override
    protected void onDelegatedFocus() {
        KeyboardUtils.showSoftInputKeyboardSafe(editText);
    }

    @Override
    public void setOnEditFinishedListener(Consumer<CharSequence> onEditFinishedListener) {
        super.setOnEditFinishedListener(onEditFinishedListener);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Only Done is consumed; returning false for other actions leaves their default
            // handling in place.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onEditFinishedListener.consume(editText.getText());
                handled = true;
            }
            return handled;
        });
    }
}
