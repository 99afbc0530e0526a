/*
 * Autocomplete field that remembers which adapter item the typed text matched and restores that
 * item's text when focus leaves. SuggestTextWatcher matches case-insensitively after each edit and
 * reports the text and matched object. setData fills or replaces the ArrayAdapter and re-filters
 * it. setValue sets both the text and the remembered item. The focus handler shows the dropdown or
 * restores text, then forwards the event to listeners from addOnFocusChangeListener.
 */
package com.yandex.dalveto.androidapp.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SuggestTextView extends AppCompatAutoCompleteTextView {
    /**
     * Last item that matched the typed text or was passed to setValue. A later edit that matches
     * nothing does not clear it.
     */
    private Object mValue;
    private final List<View.OnFocusChangeListener> onFocusChangeListeners = new ArrayList<>();

    /**
     * Constructor
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public SuggestTextView(Context context) {
        this(context, null);
    }

    public SuggestTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.autoCompleteTextViewStyle);

    }

    public SuggestTextView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (deviceIsBroken()) {
            setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }


        // A view holds one OnFocusChangeListener, so other code should use
        // addOnFocusChangeListener; calling setOnFocusChangeListener again would replace this
        // handler.
        setOnFocusChangeListener((view, hasFocused) -> {
            if (mValue != null) {
                if (hasFocused) {
                    // The context must be an Activity or this cast throws. The dropdown is not
                    // shown for an activity that is already destroyed.
                    if (!ActivityUtils.isDestroyed((Activity) context)) {
                        showDropDown();
                    }
                } else {
                    // On losing focus, partial text is replaced by the remembered item's string
                    // and the list is re-filtered to match it.
                    setText(mValue.toString());
                    if (getFilter() != null) {
                        getFilter().filter(getText());
                    }
                }
            }

            for (View.OnFocusChangeListener listener : onFocusChangeListeners) {
                listener.onFocusChange(view, hasFocused);
            }
        });
    }

    private boolean deviceIsBroken() {
        // True only when the manufacturer equals the checked name ignoring case and the API level
        // is exactly 24.
        return Build.MANUFACTURER.equalsIgnoreCase("samsung")
                && Build.VERSION.SDK_INT == Build.VERSION_CODES.N;
    }

    public void addOnFocusChangeListener(View.OnFocusChangeListener listener) {
        onFocusChangeListeners.add(listener);
    }

    public void pause() {
        dismissDropDown();
    }

    public interface OnTextChangeListener {
        void onChange(String newText, Object newObject);
    }

    public class SuggestTextWatcher implements TextWatcher {
        OnTextChangeListener mTextChangeListener;

        SuggestTextWatcher(OnTextChangeListener listener) {
            this.mTextChangeListener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }



        @SuppressWarnings("unchecked")
        @Override
        public void afterTextChanged(final Editable editable) {
            Object value = null;
            ArrayAdapter adapter = (ArrayAdapter) SuggestTextView.this.getAdapter();
            // When the adapter is missing or empty, the listener gets empty text and null instead
            // of what was typed.
            if (adapter != null && adapter.getCount() > 0) {
                String editable_str = editable.toString().toLowerCase(Locale.getDefault());
                for (int i = 0; i < adapter.getCount(); i++) {
                    Object obj = adapter.getItem(i);
                    // The whole string must match after lowercasing both sides in the default
                    // locale. For items ["Paris"], typing "paris" gives that item, while "Par"
                    // gives null.
                    if (obj != null && editable_str.equals(obj.toString().toLowerCase(Locale.getDefault()))) {
                        value = obj;
                        mValue = value;
                        break;
                    }
                }
                mTextChangeListener.onChange(editable.toString(), value);
            } else {
                mTextChangeListener.onChange("", null);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }
    }

    /**
     * Each call adds another watcher; earlier ones stay registered.
     */
    public void setChangeListener(OnTextChangeListener listener) {
        addTextChangedListener(new SuggestTextWatcher(listener));
    }

    public void setData(List<?> data) {
        if (getAdapter() == null) {
            ArrayAdapter<?> adapter = new ArrayAdapter<>(getContext(), R.layout.suggest_adapter, data);
            setAdapter(adapter);
            adapter.getFilter().filter(getText());
        } else {
            @SuppressWarnings("unchecked") ArrayAdapter adapter = (ArrayAdapter) getAdapter();
            // Notification is suspended during clear and addAll, so observers see a single change.
            adapter.setNotifyOnChange(false);
            adapter.clear();
            adapter.addAll(data);
            adapter.notifyDataSetChanged();
            // Need to trigger a filter operation so as to update the list adapter after data change
            adapter.getFilter().filter(getText());
        }
    }

    public void setValue(Object value) {
        // value must not be null; its toString becomes the displayed text.
        setText(value.toString());
        mValue = value;
        Filter filter = null;
        ArrayAdapter adapter = (ArrayAdapter) getAdapter();
        if (adapter != null) {
            filter = adapter.getFilter();
        }
        if (filter != null) {
            filter.filter(getText());
        }
    }
}
