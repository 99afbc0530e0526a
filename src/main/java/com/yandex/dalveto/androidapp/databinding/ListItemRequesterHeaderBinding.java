/*
 * Binds the list_item_requester_header row: a FrameLayout root wrapping one AppCompatCheckBox.
 * inflate builds the tree and passes it to bind. bind finds the checkbox by id before building the
 * binding, so the instance always holds both views. If the child is absent, bind throws
 * NullPointerException naming checkBox.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ListItemRequesterHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    private ListItemRequesterHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatCheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemRequesterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemRequesterHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only. Attaching happens below so that bind receives the
        // row, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_requester_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemRequesterHeaderBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break can only mean the checkBox is missing, and id names it in
        // the message.
        missingId: {
            id = R.id.checkBox;
            AppCompatCheckBox checkBox =
                    (AppCompatCheckBox) ViewFinder.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ListItemRequesterHeaderBinding((FrameLayout) rootView, checkBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
