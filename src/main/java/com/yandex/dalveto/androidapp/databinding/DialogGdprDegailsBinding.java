/*
 * Holds typed references to the views of the dialog_gdpr_degails layout, so callers reach them
 * without repeated lookups. An instance comes only from bind, either called on an existing view
 * tree or reached through inflate, which inflates the layout and then calls bind on its root. bind
 * looks up thirteen child views by ID in a fixed order. It throws a NullPointerException naming
 * the first ID it cannot resolve, so every field of a constructed binding is set. getRoot returns
 * the NestedScrollView that bind received.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.yandex.crowd.core.ui.view.BottomSheetHeaderView;
import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

/**
 * All fields are final and are set once in the private constructor, so a binding always refers to
 * the view tree it was built from.
 */
public final class DialogGdprDegailsBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Barrier gdprDetailsBottom;

    @NonNull
    public final TextView gdprDetailsContent;

    @NonNull
    public final ImageView gdprDetailsForbiddenCars;

    @NonNull
    public final TextView gdprDetailsForbiddenCarsDescription;

    @NonNull
    public final ImageView gdprDetailsForbiddenFaces;

    @NonNull
    public final TextView gdprDetailsForbiddenFacesDescription;

    @NonNull
    public final ImageView gdprDetailsForbiddenMilitary;

    @NonNull
    public final TextView gdprDetailsForbiddenMilitaryDescription;

    @NonNull
    public final TextView gdprDetailsForbiddenTitle;

    @NonNull
    public final BottomSheetHeaderView gdprDetailsHeader;

    @NonNull
    public final TextView gdprDetailsTitle;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor stores the references without checking again.
     */
    private DialogGdprDegailsBinding(@NonNull NestedScrollView rootView,
            @NonNull Barrier gdprDetailsBottom, @NonNull TextView gdprDetailsContent,
            @NonNull ImageView gdprDetailsForbiddenCars,
            @NonNull TextView gdprDetailsForbiddenCarsDescription,
            @NonNull ImageView gdprDetailsForbiddenFaces,
            @NonNull TextView gdprDetailsForbiddenFacesDescription,
            @NonNull ImageView gdprDetailsForbiddenMilitary,
            @NonNull TextView gdprDetailsForbiddenMilitaryDescription,
            @NonNull TextView gdprDetailsForbiddenTitle,
            @NonNull BottomSheetHeaderView gdprDetailsHeader, @NonNull TextView gdprDetailsTitle,
            @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart) {
        this.rootView = rootView;
        this.gdprDetailsBottom = gdprDetailsBottom;
        this.gdprDetailsContent = gdprDetailsContent;
        this.gdprDetailsForbiddenCars = gdprDetailsForbiddenCars;
        this.gdprDetailsForbiddenCarsDescription = gdprDetailsForbiddenCarsDescription;
        this.gdprDetailsForbiddenFaces = gdprDetailsForbiddenFaces;
        this.gdprDetailsForbiddenFacesDescription = gdprDetailsForbiddenFacesDescription;
        this.gdprDetailsForbiddenMilitary = gdprDetailsForbiddenMilitary;
        this.gdprDetailsForbiddenMilitaryDescription = gdprDetailsForbiddenMilitaryDescription;
        this.gdprDetailsForbiddenTitle = gdprDetailsForbiddenTitle;
        this.gdprDetailsHeader = gdprDetailsHeader;
        this.gdprDetailsTitle = gdprDetailsTitle;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
    }

    @NonNull
    public static DialogGdprDegailsBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup being attempted, so when control leaves the
        // labelled block it identifies the view that was not found.
        int id;
        // Each successful lookup nests one level deeper, and any null result ends that nesting, so
        // execution falls past the block to the throw below. The only way out with a result is the
        // return in the innermost branch.
        missingId: {
            id = R.id.gdprDetailsBottom;
            // The lookups run in this order, so when several views are absent only the first is
            // reported. For example, with gdprDetailsContent and guidelineStart both missing, the
            // message names gdprDetailsContent, because the chain stops at its check.
            Barrier gdprDetailsBottom = ViewFinder.find(rootView, R.id.gdprDetailsBottom);
            if (gdprDetailsBottom != null) {
                id = R.id.gdprDetailsContent;
                TextView gdprDetailsContent = ViewFinder.find(rootView, R.id.gdprDetailsContent);
                if (gdprDetailsContent != null) {
                    id = R.id.gdprDetailsForbiddenCars;
                    ImageView gdprDetailsForbiddenCars = ViewFinder.find(rootView, R.id.gdprDetailsForbiddenCars);
                    if (gdprDetailsForbiddenCars != null) {
                        id = R.id.gdprDetailsForbiddenCarsDescription;
                        TextView gdprDetailsForbiddenCarsDescription = ViewFinder.find(rootView, R.id.gdprDetailsForbiddenCarsDescription);
                        if (gdprDetailsForbiddenCarsDescription != null) {
                            id = R.id.gdprDetailsForbiddenFaces;
                            ImageView gdprDetailsForbiddenFaces = ViewFinder.find(rootView, R.id.gdprDetailsForbiddenFaces);
                            if (gdprDetailsForbiddenFaces != null) {
                                id = R.id.gdprDetailsForbiddenFacesDescription;
                                TextView gdprDetailsForbiddenFacesDescription = ViewFinder.find(rootView, R.id.gdprDetailsForbiddenFacesDescription);
                                if (gdprDetailsForbiddenFacesDescription != null) {
                                    id = R.id.gdprDetailsForbiddenMilitary;
                                    ImageView gdprDetailsForbiddenMilitary = ViewFinder.find(rootView, R.id.gdprDetailsForbiddenMilitary);
                                    if (gdprDetailsForbiddenMilitary != null) {
                                        id = R.id.gdprDetailsForbiddenMilitaryDescription;
                                        TextView gdprDetailsForbiddenMilitaryDescription = ViewFinder.find(rootView, R.id.gdprDetailsForbiddenMilitaryDescription);
                                        if (gdprDetailsForbiddenMilitaryDescription != null) {
                                            id = R.id.gdprDetailsForbiddenTitle;
                                            TextView gdprDetailsForbiddenTitle = ViewFinder.find(rootView, R.id.gdprDetailsForbiddenTitle);
                                            if (gdprDetailsForbiddenTitle != null) {
                                                id = R.id.gdprDetailsHeader;
                                                BottomSheetHeaderView gdprDetailsHeader = ViewFinder.find(rootView, R.id.gdprDetailsHeader);
                                                if (gdprDetailsHeader != null) {
                                                    id = R.id.gdprDetailsTitle;
                                                    TextView gdprDetailsTitle = ViewFinder.find(rootView, R.id.gdprDetailsTitle);
                                                    if (gdprDetailsTitle != null) {
                                                        id = R.id.guidelineEnd;
                                                        Guideline guidelineEnd = ViewFinder.find(rootView, R.id.guidelineEnd);
                                                        if (guidelineEnd != null) {
                                                            id = R.id.guidelineStart;
                                                            Guideline guidelineStart = ViewFinder.find(rootView, R.id.guidelineStart);
                                                            if (guidelineStart != null) {
                                                                // Reached only after all thirteen lookups returned
                                                                // non-null. The cast throws ClassCastException if
                                                                // the view handed to bind is not a NestedScrollView,
                                                                // for example a root inflated from a different
                                                                // layout.
                                                                return new DialogGdprDegailsBinding((NestedScrollView) rootView, gdprDetailsBottom, gdprDetailsContent, gdprDetailsForbiddenCars, gdprDetailsForbiddenCarsDescription, gdprDetailsForbiddenFaces, gdprDetailsForbiddenFacesDescription, gdprDetailsForbiddenMilitary, gdprDetailsForbiddenMilitaryDescription, gdprDetailsForbiddenTitle, gdprDetailsHeader, gdprDetailsTitle, guidelineEnd, guidelineStart);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full name in the form package:type/entry,
        // which makes the message readable. It throws Resources.NotFoundException if these
        // resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogGdprDegailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout root is attached nowhere and gets no layout
        // parameters derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGdprDegailsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // parent. Supplying parent still gives that root layout parameters suited to it.
        // Attachment, when wanted, is done by hand next, so bind works on the inflated root in
        // both cases.
        View root = inflater.inflate(R.layout.dialog_gdpr_degails, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same view object that bind received, not one of its children.
        return rootView;
    }
}
