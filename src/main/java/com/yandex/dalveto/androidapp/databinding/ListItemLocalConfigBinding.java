/*
 * Wraps the list_item_local_config row so callers reach its LinearLayout root and its two
 * TextViews, for a key and a value, through final fields instead of repeated lookups. The inflate
 * overloads build the view tree and pass it to bind. bind finds each child by id and only then
 * calls the private constructor, so every instance holds non-null views. A layout lacking either
 * child makes bind throw NullPointerException naming the missing resource.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ListItemLocalConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewKey;

    @NonNull
    public final TextView textViewValue;

    private ListItemLocalConfigBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textViewKey, @NonNull TextView textViewValue) {
        this.rootView = rootView;
        this.textViewKey = textViewKey;
        this.textViewValue = textViewValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLocalConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from for the row's
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLocalConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can make layout params for it. Attaching is
        // done by hand afterwards so that the inflated row, not the parent, reaches bind. When
        // attachToParent is true the parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.list_item_local_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLocalConfigBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so a break leaves the missing one for the message.
        // For example, if textViewKey is found but textViewValue is not, the exception names
        // R.id.textViewValue.
        missingId: {
            id = R.id.textViewKey;
            TextView textViewKey = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textViewKey == null) {
                break missingId;
            }

            id = R.id.textViewValue;
            TextView textViewValue = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textViewValue == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ListItemLocalConfigBinding((LinearLayout) rootView, textViewKey,
                    textViewValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
