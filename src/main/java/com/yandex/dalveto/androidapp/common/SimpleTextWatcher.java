package com.yandex.dalveto.androidapp.common;

import android.text.Editable;
import android.text.TextWatcher;

import com.yandex.dalveto.androidapp.utils.Consumer;

/**
 * Hands the field's whole text to the consumer after each change.
 */
public class SimpleTextWatcher implements TextWatcher {
    private final Consumer<String> onTextChanged;
    private boolean ignoreChanges;

    public SimpleTextWatcher(Consumer<String> onTextChanged) {
        this.onTextChanged = onTextChanged;
    }

    /**
     * While set, changes are not handed to the consumer, e.g. when the text is set from code.
     */
    public void setIgnoreChanges(boolean ignoreChanges) {
        this.ignoreChanges = ignoreChanges;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!ignoreChanges) {
            onTextChanged.consume(s.toString());
        }
    }
}
