/*
 * Binds the list_item_no_skills row: a ConstraintLayout root with an icon ImageView and two
 * TextViews, one for a description and one for a template. inflate creates the tree and hands it
 * to bind. bind looks up iv_icon, tv_description and tv_template in that order and builds the
 * binding only when all three are present. Otherwise it throws NullPointerException naming the
 * first one missing.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ListItemNoSkillsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTemplate;

    private ListItemNoSkillsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvDescription, @NonNull TextView tvTemplate) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvDescription = tvDescription;
        this.tvTemplate = tvTemplate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemNoSkillsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemNoSkillsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach so that bind receives the row itself. Passing attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.list_item_no_skills, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemNoSkillsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order and stop at the first miss, so only one id is reported. If both
        // tv_description and tv_template are absent, the message names tv_description.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_template;
            TextView tvTemplate = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTemplate == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new ListItemNoSkillsBinding((ConstraintLayout) rootView, ivIcon, tvDescription,
                    tvTemplate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
