/*
 * Binds the login layout, whose root is itself a FragmentContainerView. No child lookup is needed:
 * bind checks the root for null and stores the same object as both the root and the fragment
 * container.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.yandex.dalveto.androidapp.R;

public final class ActivityLoginBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityLoginBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only, since attaching happens below. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Explicit check needed because there is no child lookup to fail first; a null root is
    // reported by name instead of surfacing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view fills both fields, so rootView and fragmentContainer are always one object;
    // the cast fails with ClassCastException if the layout root is any other type.
    return new ActivityLoginBinding((FragmentContainerView) rootView,
        (FragmentContainerView) rootView);
  }
}
