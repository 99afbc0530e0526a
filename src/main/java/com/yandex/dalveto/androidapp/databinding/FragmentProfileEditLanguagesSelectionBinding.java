/*
 * Binds the fragment_profile_edit_languages_selection layout: two guidelines, a suggestions
 * RecyclerView, a TextInputRecyclerView and an indicator TextView, held in final fields under a
 * ConstraintLayout root. inflate creates the layout and passes the root to bind. bind resolves the
 * five ids in a fixed order inside a labelled block and builds the binding only when all five are
 * found. The first id that resolves to null is named in the NullPointerException that bind throws,
 * so an instance it returns never has a null field.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.widget.TextInputRecyclerView;

import views.ViewFinder;

public final class FragmentProfileEditLanguagesSelectionBinding {
    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final Guideline glStart;

    @NonNull
    public final RecyclerView rvSuggestions;

    @NonNull
    public final TextInputRecyclerView rvTextInput;

    @NonNull
    public final TextView tvIndicator;

    /**
     * The view passed to bind, cast to ConstraintLayout and returned unchanged by getRoot().
     */
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentProfileEditLanguagesSelectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull RecyclerView rvSuggestions,
            @NonNull TextInputRecyclerView rvTextInput, @NonNull TextView tvIndicator) {
        this.rootView = rootView;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.rvSuggestions = rvSuggestions;
        this.rvTextInput = rvTextInput;
        this.tvIndicator = tvIndicator;
    }

    @NonNull
    public static FragmentProfileEditLanguagesSelectionBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so the throw below can name it.
        int id;
        // Each failed lookup breaks out of this block to the throw, and the method returns from
        // inside it only when tv_indicator is also found. Example: if gl_end and rv_suggestions
        // are both missing, the first lookup breaks at once and only gl_end is reported.
        missingId: {
            id = R.id.gl_end;
            Guideline glEnd = (Guideline)ViewFinder.findChildViewById(rootView, id);
            if (glEnd == null) {
                break missingId;
            }

            id = R.id.gl_start;
            Guideline glStart = (Guideline)ViewFinder.findChildViewById(rootView, id);
            if (glStart == null) {
                break missingId;
            }

            id = R.id.rv_suggestions;
            RecyclerView rvSuggestions = (RecyclerView)ViewFinder.findChildViewById(rootView, id);
            if (rvSuggestions == null) {
                break missingId;
            }

            id = R.id.rv_text_input;
            // The cast requires the view under rv_text_input to be a TextInputRecyclerView or a
            // subclass of it; otherwise ClassCastException is thrown.
            TextInputRecyclerView rvTextInput = (TextInputRecyclerView)ViewFinder.findChildViewById(rootView, id);
            if (rvTextInput == null) {
                break missingId;
            }

            id = R.id.tv_indicator;
            TextView tvIndicator = (TextView)ViewFinder.findChildViewById(rootView, id);
            if (tvIndicator != null) {
                // The root is cast only after all five children are found, so a wrongly typed root
                // surfaces as ClassCastException rather than as a missing id.
                return new FragmentProfileEditLanguagesSelectionBinding((ConstraintLayout) rootView, glEnd, glStart, rvSuggestions, rvTextInput, tvIndicator);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentProfileEditLanguagesSelectionBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileEditLanguagesSelectionBinding inflate(
            @NonNull LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the returned view is the layout root that bind
        // expects; attaching, when asked, needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.fragment_profile_edit_languages_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Root as a plain View.
    @NonNull
    public View getRootView() {
        return getRoot();
    }
}
