/*
 * Gives typed access to the list_item_no_more_footer row: a LinearLayout root holding a single
 * TextView. inflate builds the tree and passes it to bind, which finds no_more_text by id before
 * constructing the binding, so any instance has both views. A layout without that child makes bind
 * throw NullPointerException naming the id.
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

public final class ListItemNoMoreFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView noMoreText;

    private ListItemNoMoreFooterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView noMoreText) {
        this.rootView = rootView;
        this.noMoreText = noMoreText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemNoMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemNoMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; with attachToParent true it must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.list_item_no_more_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemNoMoreFooterBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup skip the constructor and fall through to the
        // exception with id still set to the view that was not found.
        missingId: {
            id = R.id.no_more_text;
            TextView noMoreText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (noMoreText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ListItemNoMoreFooterBinding((LinearLayout) rootView, noMoreText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
