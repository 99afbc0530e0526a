/*
 * A read-only selector field: a tap on its text view runs the optional onClickAction. The base
 * class routes taps on the label, divider, error text and clickable space into
 * textView.performClick, so those taps run the same action.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.R;

public class RegistrationClickableFieldView extends RegistrationFieldView {

    private final TextView textView;
    /**
     * Null means taps do nothing; the listener checks the field on every click, so it can be
     * swapped at any time.
     */
    private Runnable onClickAction;

    public RegistrationClickableFieldView(Context context) {
        this(context, null);
    }

    public RegistrationClickableFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegistrationClickableFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(R.layout.registration_selector_text_field, context, attrs, defStyle);
        textView = getLayout().findViewById(R.id.textView);
        textView.setOnClickListener(view -> {
            if (onClickAction != null) {
                onClickAction.run();
            }
        });
    }

    /**
     * Nothing is typed here, so unlike the other fields no keyboard is shown or hidden.
     */
    @Override
    protected void onDelegatedFocus() {
        // nothing to do
    }

    public void setOnClickAction(@Nullable Runnable onClickAction) {
        this.onClickAction = onClickAction;
    }

    /**
     * Only the text view is toggled, whereas setEnabled also covers the container and the
     * clickable space.
     */
    public void setIsActive(boolean shouldBeActive) {
        textView.setEnabled(shouldBeActive);
    }
}
