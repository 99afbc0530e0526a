/*
 * Binds the dialog_requster_complaint layout, whose root is a ScrollView, to typed fields for five
 * child views. inflate inflates the layout and passes the root to bind. bind looks up each child
 * by ID in turn and throws a NullPointerException naming the first ID it cannot resolve; otherwise
 * it constructs the binding.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackTilesView;

import views.ViewFinder;

public final class DialogRequsterComplaintBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final FeedbackTilesView feedbackTiles;

    @NonNull
    public final Guideline guidelineBegin;

    @NonNull
    public final Guideline guidelineEnd;

    /**
     * A ConstraintLayout found by the ID root inside the ScrollView. It is not what getRoot
     * returns: getRoot returns rootView, the ScrollView itself.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    private DialogRequsterComplaintBinding(@NonNull ScrollView rootView,
            @NonNull FeedbackTilesView feedbackTiles, @NonNull Guideline guidelineBegin,
            @NonNull Guideline guidelineEnd, @NonNull ConstraintLayout root,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.feedbackTiles = feedbackTiles;
        this.guidelineBegin = guidelineBegin;
        this.guidelineEnd = guidelineEnd;
        this.root = root;
        this.title = title;
    }

    @NonNull
    public static DialogRequsterComplaintBinding bind(@NonNull View rootView) {
        int id;
        // id records the current lookup, so when a null result drops control out of this labelled
        // block the throw below reports the right view.
        missingId: {
            id = R.id.feedbackTiles;
            FeedbackTilesView feedbackTiles = ViewFinder.find(rootView, R.id.feedbackTiles);
            if (feedbackTiles != null) {
                id = R.id.guidelineBegin;
                Guideline guidelineBegin = ViewFinder.find(rootView, R.id.guidelineBegin);
                if (guidelineBegin != null) {
                    id = R.id.guidelineEnd;
                    Guideline guidelineEnd = ViewFinder.find(rootView, R.id.guidelineEnd);
                    if (guidelineEnd != null) {
                        id = R.id.root;
                        ConstraintLayout root = ViewFinder.find(rootView, R.id.root);
                        if (root != null) {
                            id = R.id.title;
                            TextView title = ViewFinder.find(rootView, R.id.title);
                            if (title != null) {
                                // Runs only once all five lookups are non-null; it throws
                                // ClassCastException if the bound root is not a ScrollView.
                                return new DialogRequsterComplaintBinding((ScrollView) rootView, feedbackTiles, guidelineBegin, guidelineEnd, root, title);
                            }
                        }
                    }
                }
            }
        }
        // Resolves the recorded ID to its package:type/entry name; an ID these resources do not
        // know raises Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogRequsterComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRequsterComplaintBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout root is returned; it is added to parent only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_requster_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
