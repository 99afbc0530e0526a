/*
 * Binds the list_item_requester_skill row: a ConstraintLayout root with a ProgressBar and three
 * TextViews, for a name, a requester and a value. inflate builds the tree and passes it to bind.
 * bind looks up pb_value, tv_name, tv_requester and tv_value in that order and constructs the
 * binding only when all four are present. Otherwise it throws NullPointerException naming the
 * first that is missing.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ListItemRequesterSkillBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar pbValue;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRequester;

    @NonNull
    public final TextView tvValue;

    private ListItemRequesterSkillBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar pbValue, @NonNull TextView tvName, @NonNull TextView tvRequester,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.pbValue = pbValue;
        this.tvName = tvName;
        this.tvRequester = tvRequester;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemRequesterSkillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemRequesterSkillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is attached by hand so that bind receives it. attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.list_item_requester_skill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemRequesterSkillBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so the break leaves the failing id behind. For example, if
        // pb_value and tv_name exist but tv_requester does not, the message names tv_requester,
        // and tv_value is never looked up.
        missingId: {
            id = R.id.pb_value;
            // The cast throws ClassCastException if the view with this id is not a ProgressBar.
            ProgressBar pbValue = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (pbValue == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_requester;
            TextView tvRequester = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvRequester == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ListItemRequesterSkillBinding((ConstraintLayout) rootView, pbValue, tvName,
                    tvRequester, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
