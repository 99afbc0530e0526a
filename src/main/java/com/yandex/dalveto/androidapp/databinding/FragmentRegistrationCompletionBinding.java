/*
 * Wraps the fragment_registration_completion layout; this binding exposes only its LinearLayout
 * root. inflate creates the layout and passes the root to bind, which rejects null and casts it,
 * and getRoot and getRootView return that same view.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

public final class FragmentRegistrationCompletionBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentRegistrationCompletionBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentRegistrationCompletionBinding bind(@NonNull View rootView) {
        // Explicit null check, so a null root fails here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new FragmentRegistrationCompletionBinding((LinearLayout) rootView);
    }

    @NonNull
    public static FragmentRegistrationCompletionBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegistrationCompletionBinding inflate(
            @NonNull LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the root is added to parent
        // below, which must then be non-null.
        View root = layoutInflater.inflate(R.layout.fragment_registration_completion, parent, false);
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
