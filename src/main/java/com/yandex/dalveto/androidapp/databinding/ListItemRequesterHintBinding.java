/*
 * Binds the list_item_requester_hint row, whose root is a single TextView. bind checks the root
 * for null and casts it, and the same view then serves as both rootView and textViewHint.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

public final class ListItemRequesterHintBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView; the hint text lives in the root view itself.
     */
    @NonNull
    public final TextView textViewHint;

    private ListItemRequesterHintBinding(@NonNull TextView rootView,
            @NonNull TextView textViewHint) {
        this.rootView = rootView;
        this.textViewHint = textViewHint;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemRequesterHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemRequesterHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.list_item_requester_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemRequesterHintBinding bind(@NonNull View rootView) {
        // Without a child lookup nothing else would reject a null root, so this check keeps the
        // fields non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a TextView.
        TextView textViewHint = (TextView) rootView;

        return new ListItemRequesterHintBinding((TextView) rootView, textViewHint);
    }
}
