/*
 * Binds the list_item_requester_skills_header row: a ConstraintLayout root holding a
 * ConstraintLayout Group, a sorting icon and label, a title TextView and a plain View. inflate
 * builds the tree and passes it to bind. bind treats the root itself as constraintHeader, then
 * finds gr_sorting, iv_sorting, tv_sorting, tv_title and v_clickable_area by id in that order. It
 * throws NullPointerException naming the first id that is missing.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ListItemRequesterSkillsHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; it is not a separate child.
     */
    @NonNull
    public final ConstraintLayout constraintHeader;

    @NonNull
    public final Group grSorting;

    @NonNull
    public final ImageView ivSorting;

    @NonNull
    public final TextView tvSorting;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so any widget with this id satisfies bind.
     */
    @NonNull
    public final View vClickableArea;

    private ListItemRequesterSkillsHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintHeader, @NonNull Group grSorting,
            @NonNull ImageView ivSorting, @NonNull TextView tvSorting, @NonNull TextView tvTitle,
            @NonNull View vClickableArea) {
        this.rootView = rootView;
        this.constraintHeader = constraintHeader;
        this.grSorting = grSorting;
        this.ivSorting = ivSorting;
        this.tvSorting = tvSorting;
        this.tvTitle = tvTitle;
        this.vClickableArea = vClickableArea;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemRequesterSkillsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemRequesterSkillsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done after inflation so that bind gets the row. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.list_item_requester_skills_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemRequesterSkillsHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any id is assigned. A root of another type fails here with
            // ClassCastException rather than the missing-view exception, and no later step reads
            // id before it is set.
            ConstraintLayout constraintHeader = (ConstraintLayout) rootView;

            id = R.id.gr_sorting;
            // The lookup order decides which id is reported. If gr_sorting and tv_title are both
            // absent, only gr_sorting is named.
            Group grSorting = (Group) ViewFinder.findChildViewById(rootView, id);
            if (grSorting == null) {
                break missingId;
            }

            id = R.id.iv_sorting;
            ImageView ivSorting = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivSorting == null) {
                break missingId;
            }

            id = R.id.tv_sorting;
            TextView tvSorting = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvSorting == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_clickable_area;
            // No cast here, so only absence, not type, can make this step fail.
            View vClickableArea = ViewFinder.findChildViewById(rootView, id);
            if (vClickableArea == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as constraintHeader.
            return new ListItemRequesterSkillsHeaderBinding((ConstraintLayout) rootView,
                    constraintHeader, grSorting, ivSorting, tvSorting, tvTitle, vClickableArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
