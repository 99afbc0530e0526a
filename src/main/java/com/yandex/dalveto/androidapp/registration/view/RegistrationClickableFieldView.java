/*
 * Tappable registration field that shows a value and runs a stored action when its text view is
 * clicked. RegistrationActivity uses it for country, city and citizenship, where the action opens
 * a picker screen.
 */
package com.yandex.dalveto.androidapp.registration.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;

public class RegistrationClickableFieldView extends RegistrationFieldView {

    private final TextView textView;

    private Runnable onClickAction;

    public RegistrationClickableFieldView(Context context) {
        this(context, null);
    }

    public RegistrationClickableFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegistrationClickableFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(R.layout.registration_selector_text_field, context, attrs, defStyleAttr);
        textView = (TextView) getLayout().findViewById(R.id.textView);
        textView.setOnClickListener(view -> {
            // The null check makes clicks do nothing before setOnClickAction is called or after it
            // is given null.
            if (onClickAction != null) {
                onClickAction.run();
            }
        });
    }

    @Override
    protected void onDelegatedFocus() {

    }

    public void setIsActive(boolean isActive) {
        // A disabled Android view does not deliver clicks, so making the field inactive also stops
        // onClickAction from running.
        textView.setEnabled(isActive);
    }

    public void setOnClickAction(Runnable onClickAction) {
        this.onClickAction = onClickAction;
    }
}
