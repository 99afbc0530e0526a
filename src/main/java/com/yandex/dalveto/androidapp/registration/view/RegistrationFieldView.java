/*
 * Builds a labelled form field from a layout the subclass supplies. It keeps the text, label,
 * error text and validity in fields and pushes them to the child views through updateState. Typing
 * flows from the text watcher into setText(text, false), which stores the value without writing it
 * back. The public setText instead forces the value into the text view. Focus changes restyle the
 * divider, and clicks on the surrounding views are redirected to the text view and then to the
 * subclass hook onDelegatedFocus.
 */
package com.yandex.dalveto.androidapp.registration.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.a.b_2;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.SimpleTextWatcher;
import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.utils.DalvetoTextUtils;

public abstract class RegistrationFieldView extends FrameLayout {

    // Text field
    private final TextView textView;
    // Label inside text field
    private final TextView labelTextView;
    // Field validation error
    private final TextView errorTextView;
    // Thin text field divider
    private final View divider;

    private final View layout;
    private final View clickableSpace;

    /**
     * Colour resource for the unfocused divider; updateState picks it from validity just before it
     * calls updateDividerState, which reads it.
     */
    private int dividerNotActiveColor;
    private String textValue;
    private String labelTextValue;
    private String errorTextValue;
    private boolean isValid;

    private Consumer<CharSequence> onTextChangeListener = null;

    private Runnable onTextValueChangedListener = null;

    private Consumer<CharSequence> onEditFinishedListener = null;

    protected RegistrationFieldView
            (int layoutId, Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // View.inflate with this as root attaches the inflated children to this frame and returns
        // that root, so layout is this view itself and every lookup below searches its children.
        layout = View.inflate(context, layoutId, this);

        labelTextView = (TextView) layout.findViewById(R.id.label);
        textView = (TextView) layout.findViewById(R.id.textView);
        divider = layout.findViewById(R.id.divider);
        errorTextView = (TextView) layout.findViewById(R.id.error_text);
        clickableSpace = layout.findViewById(R.id.clickable_space);
        // Attributes are read before the listeners are attached and before updateState(true)
        // pushes them into the views.
        initFromAttrs(context, attrs);

        // Passing false keeps updateState from calling textView.setText, which would write into
        // the very view that is reporting the change and re-enter this watcher.
        textView.addTextChangedListener(new SimpleTextWatcher(text -> {
            setText(text.toString(), false);
            if (onTextChangeListener != null) {
                onTextChangeListener.consume(text);
            }
        }));

        // Focus gain makes the divider active; focus loss hands the text as it stands to the
        // edit-finished listener, if one is set.
        textView.setOnFocusChangeListener((v, hasFocus) -> {
            updateDividerState(hasFocus);
            if (!hasFocus && onEditFinishedListener != null) {
                onEditFinishedListener.consume(textView.getText());
            }
        });

        // Since layout is this view, taps on the frame itself as well as on the label, divider,
        // error text and spare space all land in the text view.
        delegateClickFocusToEditText(layout, labelTextView, divider, errorTextView, clickableSpace);

        // The initial sync writes the attribute text into the text view; if the attached watcher
        // reports it, its setText call finds an equal value and does nothing. No listener is set
        // yet, so no callback runs.
        updateState(true);
    }

    private void delegateClickFocusToEditText(View ...views) {
        for (View view : views) {
            view.setOnClickListener(v -> {
                textView.requestFocus();
                textView.performClick();
                onDelegatedFocus();
            });
        }
    }

    protected abstract void onDelegatedFocus();

    private void initFromAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.RegistrationFieldView,
                0, 0
        );
        try {

            // Styleable indices: 0 is the text, 1 the validity (true when absent), 2 the label, 3
            // the error text.
            textValue = DalvetoTextUtils.nullToEmpty(a.getString(0));
            labelTextValue = DalvetoTextUtils.nullToEmpty(a.getString(2));
            errorTextValue = DalvetoTextUtils.nullToEmpty(a.getString(3));
            isValid = a.getBoolean(1, true);
        } finally {
            // Recycled in finally so the TypedArray is returned even if a read throws.
            a.recycle();
        }
    }

    private void onTextValueChanged() {
        if (onTextValueChangedListener != null) {
            onTextValueChangedListener.run();
        }
    }

    private void setText(String textValue, boolean syncForce) {
        textValue = DalvetoTextUtils.nullToEmpty(textValue);
        // Equal text is a no-op: the views and the text-value listener are left untouched, so
        // setting the current value again does not re-sync anything.
        if (!this.textValue.equals(textValue)) {
            this.textValue = textValue;
            updateState(syncForce);
        }
    }

    private void updateDividerState(boolean isActive) {
        divider.setBackgroundColor(b_2.c(getContext(), isActive ? R.color.new_design_accent_color : dividerNotActiveColor));
        ViewGroup.LayoutParams removeNotActiveParams = divider.getLayoutParams();
        // 2dp when focused, 1dp otherwise; e.g. at density 2.0 the 2dp height becomes 4px, while
        // 1dp at density 1.5 gives 1.5, which the int cast truncates to 1.
        removeNotActiveParams.height = (int)dipToPixels(isActive ? 2 : 1);
        divider.setLayoutParams(removeNotActiveParams);
    }

    private void updateState(boolean syncForce) {
        // Only a forced sync writes into the text view and notifies the text-value listener; user
        // edits arrive with false because the view already shows them.
        if (syncForce) {
            textView.setText(textValue);
            onTextValueChanged();
        }
        textView.setHint(labelTextValue);
        labelTextView.setText(labelTextValue);
        errorTextView.setText(errorTextValue);

        if (textValue.isEmpty()) {
            labelTextView.setVisibility(INVISIBLE);
        }
        else {
            labelTextView.setVisibility(VISIBLE);
        }

        // The unfocused colour must be set here, before updateDividerState below reads it;
        // validity also decides whether the error text takes up space or is GONE.
        if (isValid) {
            dividerNotActiveColor = R.color.task_preview_info_divider_color;
            errorTextView.setVisibility(GONE);
        } else {
           dividerNotActiveColor = R.color.error;
           errorTextView.setVisibility(VISIBLE);
        }
        // Redraws with the current focus, so an invalid field shows the error colour only while
        // unfocused and the accent colour while focused.
        updateDividerState(textView.hasFocus());
    }

    public float dipToPixels(float dipValue) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    /**
     * Validity changes re-render without a forced sync, leaving the typed text untouched.
     */
    public void setValid() {
        isValid = true;
        updateState(false);
    }

    /**
     * Forces the value into the text view; if the watcher echoes it back, the private setText
     * finds it equal and stops there.
     */
    public void setText(String value) {
        setText(value, true);
    }

    public void setLabelText(String labelText) {
        labelTextValue = DalvetoTextUtils.nullToEmpty(labelText);
        updateState(false);
    }

    /**
     * The message is stored before validity flips, so the same updateState pass shows both.
     */
    public void setInvalidWithErrorText(String errorString) {
        errorTextValue = DalvetoTextUtils.nullToEmpty(errorString);
        isValid = false;
        updateState(false);
    }

    public void setOnTextChangeListener(Consumer<CharSequence> onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    protected void setOnTextValueChangedListener(Runnable onTextValueChangedListener) {
        this.onTextValueChangedListener = onTextValueChangedListener;
    }

    public void setOnEditFinishedListener(Consumer<CharSequence> onEditFinishedListener) {
        this.onEditFinishedListener = onEditFinishedListener;
    }

    protected final View getLayout() {
        return layout;
    }

    /**
     * Focuses without a click, then lets the subclass react as it does for a delegated click.
     */
    public void requestInitialFocus() {
        textView.requestFocus();
        onDelegatedFocus();
    }
}
