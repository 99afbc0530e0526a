/*
 * An editable text field on the shared layout, with a clear button and optional phone-number
 * formatting. After every programmatic text write the cursor is put at the end of the text. The
 * clear button is only shown while the field is enabled. Surrounding taps show the soft keyboard.
 * The edit-finished listener fires on the IME Done action as well as on focus loss.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextWatcher;
import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.utils.KeyboardUtils;

public final class RegistrationInputFieldView extends RegistrationFieldView {

    private final EditText editText;
    private final ImageView btnClear;

    @Nullable
    private MobilePhoneTextWatcher mobilePhoneTextWatcher;

    public RegistrationInputFieldView(Context context) {
        this(context, null);
    }

    public RegistrationInputFieldView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegistrationInputFieldView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(R.layout.registration_input_text_field, context, attrs, defStyle);

        editText = getLayout().findViewById(R.id.textView);
        btnClear = getLayout().findViewById(R.id.btnClear);

        // This fires only from updateState writes, not while typing, so setText("abc") leaves the
        // cursor at position 3.
        setOnTextValueChangedListener(() -> {
            editText.setSelection(editText.length());
        });
        btnClear.setOnClickListener(view -> {
            // Clearing goes through the edit text, so the base watcher records the empty text as a
            // user edit and the change listener fires.
            editText.setText("");
        });
    }

    public EditText getUnderlyingEditText() {
        return editText;
    }

    @Override
    protected void onDelegatedFocus() {
        KeyboardUtils.showSoftInputKeyboardSafe(editText);
    }

    /**
     * Any existing watcher is removed first, so at most one phone watcher is attached and remove
     * can detach it.
     */
    public void addMobilePhoneTextWatcher() {
        if (mobilePhoneTextWatcher != null) {
            removeMobilePhoneTextWatcher();
        }
        mobilePhoneTextWatcher = new MobilePhoneTextWatcher(editText);
        editText.addTextChangedListener(mobilePhoneTextWatcher);
    }

    public void removeMobilePhoneTextWatcher() {
        if (mobilePhoneTextWatcher != null) {
            editText.removeTextChangedListener(mobilePhoneTextWatcher);
            mobilePhoneTextWatcher = null;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        btnClear.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setSelectAllOnFocus(boolean selectAllOnFocus) {
        editText.setSelectAllOnFocus(selectAllOnFocus);
    }

    public void setInputType(int inputType) {
        // The type is only set when it differs, so an equal value leaves the edit text untouched.
        if (editText.getInputType() != inputType) {
            editText.setInputType(inputType);
        }
    }

    public void setImeOptions(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }

    @Override
    public void setOnEditFinishedListener(
            @Nullable Consumer<CharSequence> onEditFinishedListener) {
        super.setOnEditFinishedListener(onEditFinishedListener);
        // Done is consumed by returning true; other actions return false for default handling. A
        // listener can therefore run on Done and again when focus leaves. The editor listener
        // keeps the listener given here even if null is passed later, in which case it stops
        // consuming Done.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && onEditFinishedListener != null) {
                onEditFinishedListener.consume(editText.getText());
                return true;
            } else {
                return false;
            }
        });
    }
}
