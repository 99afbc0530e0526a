/*
 * Frame that adds a show/hide toggle on the end side of its first child, an EditText, when that
 * field's input type is one of the three password variations. The toggle's initial state comes
 * from a styleable attribute, and clicks are handled by PasswordToggleListener. After inflation
 * the field is limited to one line. Its right padding is widened to make room for the button.
 */
package com.yandex.passport.internal.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.view.s;
import android.support.v7.widget.o;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.util.PasswordToggleListener;

/**
 * Container for {@link EditText} with password type, which correctly positions password toggle
 * button next to it.
 */
public class PasswordLayout extends FrameLayout {

    private final int iconButtonSize;

    private final boolean showPassword;

    private ImageButton passwordToggle;

    private EditText editText;

    private int editTextPaddingRight;

    public PasswordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconButtonSize = getResources().getDimensionPixelSize(R.dimen.passport_input_field_icon_button_size);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PassportPasswordLayout, 0, 0);
        try {
            showPassword = a.getBoolean(R.styleable.PassportPasswordLayout_passport_show_password, false);
        } finally {
            a.recycle();
        }
    }

    @TargetApi(21)
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The EditText must be the first child declared in the layout; any other first view fails
        // this cast.
        editText = (EditText) getChildAt(0);
        // The original right padding is saved before it is overwritten below, and it is reused as
        // the toggle's right margin.
        editTextPaddingRight = editText.getPaddingRight();

        // Password, web password (0xE0) and visible password (0x90)
        // variations get a toggle.
        final int variation = editText.getInputType() & InputType.TYPE_MASK_VARIATION;
        // Masking with TYPE_MASK_VARIATION keeps only the variation bits and drops the class and
        // flag bits. A text password that also carries other flags therefore still matches.
        final boolean isPassword = variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;

        if (isPassword) {
            final int drawableResourceId = R.drawable.passport_domik_show_password;
            passwordToggle = new o(getContext());

            passwordToggle.setImageResource(drawableResourceId);
            // The borderless ripple background is used from API 21; earlier versions use the
            // bordered selectable background.
            int resId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                    android.R.attr.selectableItemBackgroundBorderless : android.R.attr.selectableItemBackground;
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(resId, outValue, true);
            passwordToggle.setBackgroundResource(outValue.resourceId);
            passwordToggle.setScaleType(ImageView.ScaleType.CENTER);
            passwordToggle.setId(R.id.button_password_masking);

            s.a(passwordToggle, s.l(editText));

            passwordToggle.setOnClickListener(new PasswordToggleListener(editText, passwordToggle, showPassword));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(iconButtonSize, iconButtonSize, Gravity.END | Gravity.CENTER_VERTICAL);
            // A right margin equal to the field's original padding keeps the button inset from the
            // edge by the same amount the text was.
            lp.rightMargin = editTextPaddingRight;
            addView(passwordToggle, lp);
        }

        editText.setMaxLines(1);

        // The new right padding reserves room for the icon plus that inset on both of its sides.
        // For example, 16px padding and a 48px icon give 80px. It is applied even when no toggle
        // is added.
        final int right = editTextPaddingRight * 2 + iconButtonSize;
        // The frame's own padding is cleared so the toggle's margin is measured from the same edge
        // as the field.
        setPadding(0, 0, 0, 0);
        editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(), right, editText.getPaddingBottom());
    }
}
