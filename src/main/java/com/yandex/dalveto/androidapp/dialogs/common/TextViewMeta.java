package com.yandex.dalveto.androidapp.dialogs.common;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import html.HtmlText;

/**
 * Holder of the meta information about TextView.
 *
 * It can hold a plain text or a string resource.
 * A plain text is displayed as Html text, a string resource is displayed as it is.
 *
 * Instance of this class should be applied to a TextView inside of some dialog
 * using {@link TextViewMeta#setup(DialogInterface, TextView)}.
 *
 * TextViewMeta is used by all dialogs on their initialization.
 */
public class TextViewMeta implements ViewMeta<TextView> {

    /**
     * 0 means no resource. The str factories pass 0, so getValue falls back to value.
     */
    @StringRes
    private final int resId;
    @Nullable
    private final CharSequence value;
    /**
     * Null keeps the TextView's own gravity. Only the factories that take an alignment set it.
     */
    @Nullable
    private final Integer textAlignment;

    private TextViewMeta(@StringRes int resId,
                         @Nullable CharSequence value) {

        this.resId = resId;
        this.value = value;
        this.textAlignment = null;
    }

    private TextViewMeta(@StringRes int resId,
                         @Nullable CharSequence value,
                         int textAlignment) {

        this.resId = resId;
        this.value = value;
        this.textAlignment = textAlignment;
    }

    public static TextViewMeta res(@StringRes int resId, int textAlignment) {
        return new TextViewMeta(resId, null, textAlignment);
    }

    public static TextViewMeta res(@StringRes int resId) {
        return new TextViewMeta(resId, null);
    }

    public static TextViewMeta str(CharSequence value, int textAlignment) {
        return new TextViewMeta(0, value, textAlignment);
    }

    public static TextViewMeta str(CharSequence value) {
        return new TextViewMeta(0, value);
    }

    /**
     * A nonzero resId wins over value. Resource text is returned as is, while value goes through
     * HTML parsing, so markup in it is rendered.
     */
    public CharSequence getValue(Resources res) {
        if (resId == 0) {
            //noinspection ConstantConditions
            return HtmlText.fromHtml(value);
        } else {
            return res.getString(resId);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <D extends DialogInterface & DialogMeta> void setup(D dialog, TextView textView) {
        textView.setText(getValue(textView.getResources()));

        if (textAlignment != null) {
            // The value is applied as gravity flags, so callers must pass Gravity constants.
            textView.setGravity(textAlignment);
        }
    }
}
