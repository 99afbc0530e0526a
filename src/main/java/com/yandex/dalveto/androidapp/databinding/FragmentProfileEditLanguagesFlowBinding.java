/*
 * Wraps the fragment_profile_edit_languages_flow layout, whose root FrameLayout also serves as
 * contentContainer. bind null-checks and casts the root, then stores the same object in both
 * fields. inflate creates the layout and routes it through bind.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

public final class FragmentProfileEditLanguagesFlowBinding {
    /**
     * Not a child view: bind assigns the root here, so contentContainer and getRoot() are one
     * object.
     */
    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    private final FrameLayout rootView;

    private FragmentProfileEditLanguagesFlowBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout contentContainer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
    }

    @NonNull
    public static FragmentProfileEditLanguagesFlowBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both casts of the root yield the same reference; a root that is not a FrameLayout throws
        // ClassCastException at this line, before the constructor runs.
        FrameLayout contentContainer = (FrameLayout) rootView;

        return new FragmentProfileEditLanguagesFlowBinding((FrameLayout) rootView, contentContainer);
    }

    @NonNull
    public static FragmentProfileEditLanguagesFlowBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileEditLanguagesFlowBinding inflate(
            @NonNull LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's return value the layout root even when a parent is
        // given; when attachToParent is true, parent must be non-null for addView below.
        View root = layoutInflater.inflate(R.layout.fragment_profile_edit_languages_flow, parent, false);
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
