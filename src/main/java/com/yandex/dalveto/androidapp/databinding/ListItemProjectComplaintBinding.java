/*
 * Binds the list_item_project_complaint row, whose root is a CardView containing the TextView
 * tvComplaint. inflate builds the tree and passes it to bind. bind returns a binding only after
 * finding tvComplaint by id, and otherwise throws NullPointerException naming that resource.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ListItemProjectComplaintBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvComplaint;

    private ListItemProjectComplaintBinding(@NonNull CardView rootView,
            @NonNull TextView tvComplaint) {
        this.rootView = rootView;
        this.tvComplaint = tvComplaint;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemProjectComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemProjectComplaintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params. When attachToParent is true it must be non-null,
        // since the view is added to it directly.
        View root = inflater.inflate(R.layout.list_item_project_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemProjectComplaintBinding bind(@NonNull View rootView) {
        int id;
        // A missing tvComplaint breaks out with id still set, so the resource name in the message
        // is that of tvComplaint.
        missingId: {
            id = R.id.tvComplaint;
            TextView tvComplaint = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvComplaint == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CardView.
            return new ListItemProjectComplaintBinding((CardView) rootView, tvComplaint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
