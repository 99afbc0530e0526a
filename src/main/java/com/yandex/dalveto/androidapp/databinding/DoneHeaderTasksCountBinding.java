/*
 * Binds the done_header_tasks_count layout: four count TextViews, an arrow ImageView and the root
 * ConstraintLayout. inflate produces the layout root and passes it to bind, which looks up five
 * children by ID. bind throws a NullPointerException naming the first child it cannot find.
 * tasksCount is not looked up, so tasksCount and getRoot return the same object.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class DoneHeaderTasksCountBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView approvedCount;

    @NonNull
    public final ImageView arrowDown;

    @NonNull
    public final TextView rejectedCount;

    @NonNull
    public final TextView submittedCount;

    @NonNull
    public final TextView submittingCount;

    /**
     * Refers to the same object as rootView. Because it gets no lookup, id is never set to an ID
     * for it and it can never be the ID named in the error.
     */
    @NonNull
    public final ConstraintLayout tasksCount;

    private DoneHeaderTasksCountBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView approvedCount, @NonNull ImageView arrowDown,
            @NonNull TextView rejectedCount, @NonNull TextView submittedCount,
            @NonNull TextView submittingCount, @NonNull ConstraintLayout tasksCount) {
        this.rootView = rootView;
        this.approvedCount = approvedCount;
        this.arrowDown = arrowDown;
        this.rejectedCount = rejectedCount;
        this.submittedCount = submittedCount;
        this.submittingCount = submittingCount;
        this.tasksCount = tasksCount;
    }

    @NonNull
    public static DoneHeaderTasksCountBinding bind(@NonNull View rootView) {
        int id;
        // A null result at any step ends the nested checks and falls out of this labelled block to
        // the throw, with id holding the ID of that step.
        missingId: {
            // The order fixes what is reported. If arrow_down were missing, id would still hold
            // R.id.arrow_down when the chain stops, so the message names arrow_down, not
            // approved_count.
            id = R.id.approved_count;
            TextView approvedCount = ViewFinder.find(rootView, R.id.approved_count);
            if (approvedCount != null) {
                id = R.id.arrow_down;
                ImageView arrowDown = ViewFinder.find(rootView, R.id.arrow_down);
                if (arrowDown != null) {
                    id = R.id.rejected_count;
                    TextView rejectedCount = ViewFinder.find(rootView, R.id.rejected_count);
                    if (rejectedCount != null) {
                        id = R.id.submitted_count;
                        TextView submittedCount = ViewFinder.find(rootView, R.id.submitted_count);
                        if (submittedCount != null) {
                            id = R.id.submitting_count;
                            TextView submittingCount = ViewFinder.find(rootView, R.id.submitting_count);
                            if (submittingCount != null) {
                                // The root layout itself is the tasks count container.
                                ConstraintLayout tasksCount = (ConstraintLayout) rootView;
                                // Both casts apply to the same rootView, so a root that is not a
                                // ConstraintLayout fails with ClassCastException one line earlier,
                                // at the tasksCount cast.
                                return new DoneHeaderTasksCountBinding((ConstraintLayout) rootView, approvedCount, arrowDown, rejectedCount, submittedCount, submittingCount, tasksCount);
                            }
                        }
                    }
                }
            }
        }
        // The numeric ID becomes a package:type/entry name so the failure states which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DoneHeaderTasksCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoneHeaderTasksCountBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root because attachToRoot is false; a true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.done_header_tasks_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
