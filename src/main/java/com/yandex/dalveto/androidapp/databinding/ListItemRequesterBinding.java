/*
 * Binds the list_item_requester row, whose root view is itself an AppCompatCheckBox. bind has no
 * children to search, so it only checks the root for null and casts it. checkBox and rootView end
 * up as the same object.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

public final class ListItemRequesterBinding implements ViewBinding {
    @NonNull
    private final AppCompatCheckBox rootView;

    /**
     * Refers to the root view, not a child, so changes made through checkBox and through getRoot
     * affect the same widget.
     */
    @NonNull
    public final AppCompatCheckBox checkBox;

    private ListItemRequesterBinding(@NonNull AppCompatCheckBox rootView,
            @NonNull AppCompatCheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public AppCompatCheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemRequesterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemRequesterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.list_item_requester, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemRequesterBinding bind(@NonNull View rootView) {
        // A null root would pass the cast below and be stored, so this check is what keeps the
        // non-null fields non-null. The message names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not an AppCompatCheckBox.
        AppCompatCheckBox checkBox = (AppCompatCheckBox) rootView;

        return new ListItemRequesterBinding((AppCompatCheckBox) rootView, checkBox);
    }
}
