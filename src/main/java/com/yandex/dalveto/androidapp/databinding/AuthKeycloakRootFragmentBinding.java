/*
 * Binds a layout whose ConstraintLayout root holds a single FragmentContainerView, giving callers
 * typed access to both. bind requires that container and throws a NullPointerException with its
 * resource name when it is absent.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class AuthKeycloakRootFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Hosts fragments; it is final and never null once the binding exists.
   */
  @NonNull
  public final FragmentContainerView rootFragmentContainer;

  private AuthKeycloakRootFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView rootFragmentContainer) {
    this.rootView = rootView;
    this.rootFragmentContainer = rootFragmentContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthKeycloakRootFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthKeycloakRootFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_keycloak_root_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthKeycloakRootFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has a single check. A null lookup jumps past the constructor call to the
    // error code, with id holding R.id.root_fragment_container.
    missingId: {
      id = com.yandex.dalveto.androidapp.R.id.root_fragment_container;
      FragmentContainerView rootFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.root_fragment_container);
      if (rootFragmentContainer == null) {
        break missingId;
      }

      return new AuthKeycloakRootFragmentBinding((ConstraintLayout) rootView, rootFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same instance as getRoot, typed as View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
