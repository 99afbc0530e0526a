/*
 * Binds the list_item_other row: a ConstraintLayout root holding a right-arrow image, a
 * SettableAttentionTipDot and a section TextView. inflate builds the tree and calls bind. bind
 * finds arrowRight, attentionDot and textViewSection by id in that order and throws
 * NullPointerException naming the first that is absent. sectionContent is not looked up but is the
 * root itself, so rootView and sectionContent always refer to one object.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.tipdot.SettableAttentionTipDot;

import views.ViewFinder;

public final class ListItemOtherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView arrowRight;

    @NonNull
    public final SettableAttentionTipDot attentionDot;

    /**
     * Same object as rootView; bind assigns the root here rather than searching for a child.
     */
    @NonNull
    public final ConstraintLayout sectionContent;

    @NonNull
    public final TextView textViewSection;

    private ListItemOtherBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView arrowRight,
            @NonNull SettableAttentionTipDot attentionDot,
            @NonNull ConstraintLayout sectionContent, @NonNull TextView textViewSection) {
        this.rootView = rootView;
        this.arrowRight = arrowRight;
        this.attentionDot = attentionDot;
        this.sectionContent = sectionContent;
        this.textViewSection = textViewSection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is attached by hand after inflating so bind gets the row, not the parent. A null
        // parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.list_item_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemOtherBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it names the view that was not
        // found.
        missingId: {
            id = R.id.arrowRight;
            AppCompatImageView arrowRight =
                    (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

            id = R.id.attentionDot;
            // If a view with this id exists but is of another type, the cast throws
            // ClassCastException instead of the missing-view error.
            SettableAttentionTipDot attentionDot =
                    (SettableAttentionTipDot) ViewFinder.findChildViewById(rootView, id);
            if (attentionDot == null) {
                break missingId;
            }

            // No lookup happens for this field, so this step cannot fail. id keeps the value
            // R.id.attentionDot until it is set for textViewSection.
            ConstraintLayout sectionContent = (ConstraintLayout) rootView;

            id = R.id.textViewSection;
            TextView textViewSection = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (textViewSection == null) {
                break missingId;
            }

            return new ListItemOtherBinding((ConstraintLayout) rootView, arrowRight, attentionDot,
                    sectionContent, textViewSection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
