/*
 * Base class for registration form fields. It inflates a subclass-chosen layout into itself and
 * keeps text, label, error, icon visibility and validity as fields that updateState renders into
 * the child views. Typed text reaches the FreezableTextWatcher and is stored without being written
 * back. Programmatic setText writes into the view and fires the value-changed hook. Taps on
 * surrounding areas and requestInitialFocus move focus to the text view and then call the subclass
 * hook onDelegatedFocus. Every id is dereferenced without a null check except image_view, so
 * subclass layouts must contain the rest.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common;

import kotlin.Unit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.utils.Consumer;

import com.yandex.dalveto.androidapp.utils.DalvetoTextUtils;

import com.yandex.dalveto.androidapp.common.FreezableTextWatcher;

public abstract class RegistrationFieldView extends FrameLayout {

    private String textValue;
    private String errorTextValue;
    private String labelTextValue;
    private boolean isIconVisible;
    private boolean isValid;

    /**
     * This holds a color resource id, not a color. updateState sets it from isValid, and the
     * constructor runs updateState before any focus change can read it.
     */
    private int dividerNotActiveColor;

    private final View layout;

    private final TextView textView;
    private final TextView labelTextView;
    private final TextView errorTextView;
    private final View clickableSpace;
    private final View divider;
    private final ImageView imageView;
    @NonNull
    private final FreezableTextWatcher textWatcher;
    @Nullable
    private Consumer<CharSequence> onTextChangeListener = null;
    @Nullable
    private Runnable onTextValueChangedListener = null;
    @Nullable
    private Consumer<CharSequence> onEditFinishedListener = null;

    protected RegistrationFieldView(int layout, Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // With this as the root, the layout is attached to this FrameLayout and this itself is
        // returned, so getLayout() and findViewById search the whole field.
        this.layout = View.inflate(context, layout, this);

        labelTextView = this.layout.findViewById(R.id.label);
        textView = this.layout.findViewById(R.id.textView);
        imageView = this.layout.findViewById(R.id.image_view);
        divider = this.layout.findViewById(R.id.divider);
        errorTextView = this.layout.findViewById(R.id.error_text);
        clickableSpace = this.layout.findViewById(R.id.clickable_space);

        // This must run before updateState, which calls textValue.isEmpty() and would fail while
        // the strings are still null.
        initFromAttrs(context, attrs);

        // User edits store the text with needToUpdateText false, so textValue and the label state
        // follow the view without a second setText on the view from inside its own watcher.
        textWatcher = new FreezableTextWatcher(text -> {
            setText(text.toString(), false);
            if (onTextChangeListener != null) {
                onTextChangeListener.consume(text);
            }
            return Unit.INSTANCE;
        });
        textView.addTextChangedListener(textWatcher);

        // On focus the divider takes the accent color; losing focus reports the current text as a
        // finished edit.
        textView.setOnFocusChangeListener((view, hasFocus) -> {
            updateDividerState(hasFocus);
            if (!hasFocus && onEditFinishedListener != null) {
                onEditFinishedListener.consume(textView.getText());
            }
        });

        // The root layout is in this list, so a tap anywhere on the field that no child consumes
        // also focuses the text.
        delegateClickFocusToEditText(this.layout, labelTextView, divider, errorTextView, clickableSpace);

        updateState(true);
    }

    private void delegateClickFocusToEditText(final View... views) {
        for (final View view : views) {
            // performClick lets click listeners on the text view run, for example the clickable
            // subclass's action, before the subclass hook shows or hides the keyboard.
            view.setOnClickListener(ignored -> {
                textView.requestFocus();
                textView.performClick();
                onDelegatedFocus();
            });
        }
    }

    /**
     * Defaults: the icon is hidden, the field is valid, and a missing text, label or error becomes
     * an empty string.
     */
    private void initFromAttrs(Context context, AttributeSet attrs) {
        final TypedArray ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.RegistrationFieldView,
                0,
                0
        );
        try {
            textValue = DalvetoTextUtils.nullToEmpty(ta.getString(3));
            isIconVisible = ta.getBoolean(1, false);
            labelTextValue = DalvetoTextUtils.nullToEmpty(ta.getString(2));
            errorTextValue = DalvetoTextUtils.nullToEmpty(ta.getString(0));
            isValid = ta.getBoolean(4, true);
        } finally {
            ta.recycle();
        }
    }

    protected final View getLayout() {
        return layout;
    }

    private void onTextValueChanged() {
        if (onTextValueChangedListener != null) {
            onTextValueChangedListener.run();
        }
    }

    /**
     * With focus the divider is accent-colored and 2dp high, otherwise it uses
     * dividerNotActiveColor and is 1dp. At a density of 3 that is 6px versus 3px.
     */
    private void updateDividerState(boolean hasFocus) {
        divider.setBackgroundColor(ContextCompat.getColor(
                getContext(),
                hasFocus ? R.color.new_design_accent_color : dividerNotActiveColor
        ));

        final ViewGroup.LayoutParams dividerLayoutParams = divider.getLayoutParams();
        dividerLayoutParams.height = (int) dipToPixels(hasFocus ? 2F : 1F);
        divider.setLayoutParams(dividerLayoutParams);
    }

    /**
     * Pass false when the view already shows textValue, as on the watcher path. The label stays
     * INVISIBLE rather than GONE while the text is empty, keeping its space while the hint shows
     * the same label text. An invalid state makes the unfocused divider red and shows the error.
     */
    private void updateState(boolean shouldUpdateText) {
        if (shouldUpdateText) {
            textView.setText(textValue);
            onTextValueChanged();
        }
        textView.setHint(labelTextValue);
        if (imageView != null) {
            imageView.setVisibility(isIconVisible ? VISIBLE : GONE);
        }
        labelTextView.setText(labelTextValue);
        errorTextView.setText(errorTextValue);

        // When the text is empty the hint carries the label, so the floating label is hidden.
        if (textValue.isEmpty()) {
            labelTextView.setVisibility(INVISIBLE);
        } else {
            labelTextView.setVisibility(VISIBLE);
        }

        if (isValid) {
            dividerNotActiveColor = R.color.task_preview_info_divider_color;
            errorTextView.setVisibility(GONE);
        } else {
            dividerNotActiveColor = R.color.text_red;
            errorTextView.setVisibility(VISIBLE);
        }

        // This reapplies the divider so a change in validity shows at once, even without a focus
        // change.
        updateDividerState(textView.hasFocus());
    }

    public float dipToPixels(float dipValue) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    public void setLabelText(String labelTextValue) {
        this.labelTextValue = DalvetoTextUtils.nullToEmpty(labelTextValue);
        updateState(false);
    }

    public void setInvalidWithErrorText(String errorTextValue) {
        this.errorTextValue = DalvetoTextUtils.nullToEmpty(errorTextValue);
        this.isValid = false;
        updateState(false);
    }

    public void setValid() {
        this.isValid = true;
        updateState(false);
    }

    public void setIconVisible(boolean isVisible) {
        this.isIconVisible = isVisible;
        updateState(false);
    }

    /**
     * The write runs inside textWatcher.withFreezing. Passing true makes updateState push
     * textValue into textView and fire the value-changed listener.
     */
    public void setText(String text) {
        textWatcher.withFreezing(() -> {
            setText(text, true);
            return Unit.INSTANCE;
        });
    }

    /**
     * Null becomes "", and an unchanged value returns early. For example, setText(null) on an
     * empty field neither redraws nor fires the listener.
     */
    private void setText(String text, boolean needToUpdateText) {
        String normalizedText = DalvetoTextUtils.nullToEmpty(text);
        if (!textValue.equals(normalizedText)) {
            textValue = normalizedText;
            updateState(needToUpdateText);
        }
    }

    public void setOnEditFinishedListener(@Nullable Consumer<CharSequence> onEditFinishedListener) {
        this.onEditFinishedListener = onEditFinishedListener;
    }

    public void setOnTextChangeListener(@Nullable Consumer<CharSequence> onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    /**
     * Unlike the tap path, this skips performClick, so only the subclass hook runs after focusing.
     */
    public void requestInitialFocus() {
        textView.requestFocus();
        onDelegatedFocus();
    }

    /**
     * The text view and clickable space are disabled along with the container so that neither
     * takes input while the field is off.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        textView.setEnabled(enabled);
        clickableSpace.setEnabled(enabled);
    }

    protected void setOnTextValueChangedListener(@Nullable Runnable onTextValueChangedListener) {
        this.onTextValueChangedListener = onTextValueChangedListener;
    }

    /**
     * Called after focus is moved to the text view by a tap or by requestInitialFocus; subclasses
     * decide about the keyboard here.
     */
    protected abstract void onDelegatedFocus();
}
