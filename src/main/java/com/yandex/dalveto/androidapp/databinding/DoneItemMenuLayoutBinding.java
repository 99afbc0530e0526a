/*
 * Binds the done_item_menu_layout layout, rooted at a LinearLayout, and exposes a LinearLayout
 * field named copyId plus four TextViews. bind fetches each child by ID in order and throws a
 * NullPointerException with the resource name of the first one missing. inflate inflates the
 * layout, attaches it when asked, and then delegates to bind.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class DoneItemMenuLayoutBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout copyId;

    @NonNull
    public final TextView rateProject;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView writeToRequester;

    private DoneItemMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout copyId,
            @NonNull TextView rateProject, @NonNull TextView subTitle, @NonNull TextView title,
            @NonNull TextView writeToRequester) {
        this.rootView = rootView;
        this.copyId = copyId;
        this.rateProject = rateProject;
        this.subTitle = subTitle;
        this.title = title;
        this.writeToRequester = writeToRequester;
    }

    @NonNull
    public static DoneItemMenuLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each lookup proceeds only if the one before returned non-null. A null
        // result leaves the block with id set to the failing ID, and only a complete set reaches
        // the return.
        missingId: {
            // For example, if sub_title and title were both absent, the check on sub_title fails
            // first, so the message names sub_title.
            id = R.id.copy_id;
            LinearLayout copyId = ViewFinder.find(rootView, R.id.copy_id);
            if (copyId != null) {
                id = R.id.rate_project;
                TextView rateProject = ViewFinder.find(rootView, R.id.rate_project);
                if (rateProject != null) {
                    id = R.id.sub_title;
                    TextView subTitle = ViewFinder.find(rootView, R.id.sub_title);
                    if (subTitle != null) {
                        id = R.id.title;
                        TextView title = ViewFinder.find(rootView, R.id.title);
                        if (title != null) {
                            id = R.id.write_to_requester;
                            TextView writeToRequester = ViewFinder.find(rootView, R.id.write_to_requester);
                            if (writeToRequester != null) {
                                // The cast requires the bound root to be a LinearLayout; any other
                                // root type throws ClassCastException here.
                                return new DoneItemMenuLayoutBinding((LinearLayout) rootView, copyId, rateProject, subTitle, title, writeToRequester);
                            }
                        }
                    }
                }
            }
        }
        // The failing numeric ID is turned into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DoneItemMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoneItemMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives this layout's root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.done_item_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
