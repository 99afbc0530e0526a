/*
 * Wraps the dynamic_expand_text_view layout, whose root is itself a TextView, so the binding has
 * no child fields and getRoot returns that TextView.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

public final class DynamicExpandTextViewBinding {
    @NonNull
    private final TextView rootView;

    private DynamicExpandTextViewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static DynamicExpandTextViewBinding bind(@NonNull View rootView) {
        // Null is rejected with the message rootView. A non-null view that is not a TextView
        // passes this check but fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DynamicExpandTextViewBinding((TextView) rootView);
    }

    @NonNull
    public static DynamicExpandTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicExpandTextViewBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the TextView itself is returned and bound.
        View root = inflater.inflate(R.layout.dynamic_expand_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
