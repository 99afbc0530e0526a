/*
 * Binds the list_item_snippet_button_space layout, which has no child views. bind checks the root
 * for null and wraps it. getRoot is the only way to reach the view.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

public final class ListItemSnippetButtonSpaceBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ListItemSnippetButtonSpaceBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSnippetButtonSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSnippetButtonSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the view is added to it directly.
        View root = inflater.inflate(R.layout.list_item_snippet_button_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSnippetButtonSpaceBinding bind(@NonNull View rootView) {
        // No lookups happen here, so this explicit check is what stops a null root from being
        // stored and returned by getRoot.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ListItemSnippetButtonSpaceBinding(rootView);
    }
}
