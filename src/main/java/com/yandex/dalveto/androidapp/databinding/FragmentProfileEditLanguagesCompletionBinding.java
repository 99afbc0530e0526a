/*
 * Wraps the fragment_profile_edit_languages_completion layout; this binding exposes only its
 * LinearLayout root and no child views. inflate creates the layout and passes the root to bind,
 * which null-checks it and casts it, and getRoot and getRootView hand the same object back.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

public final class FragmentProfileEditLanguagesCompletionBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentProfileEditLanguagesCompletionBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentProfileEditLanguagesCompletionBinding bind(@NonNull View rootView) {
        // The explicit check turns a null argument into a NullPointerException with the message
        // "rootView", even though the parameter is annotated @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new FragmentProfileEditLanguagesCompletionBinding((LinearLayout) rootView);
    }

    @NonNull
    public static FragmentProfileEditLanguagesCompletionBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileEditLanguagesCompletionBinding inflate(
            @NonNull LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root; attaching, when
        // asked, is done by hand below and needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.fragment_profile_edit_languages_completion, parent, false);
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
