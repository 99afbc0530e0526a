/*
 * Binds the status layout, whose root is itself a LoadingView, so bind performs no child lookups.
 * A binding's getRoot() and loadingView are the same object.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

public final class AuthKeycloakStatusFragmentBinding {
  @NonNull
  private final LoadingView rootView;

  @NonNull
  public final LoadingView loadingView;

  private AuthKeycloakStatusFragmentBinding(@NonNull LoadingView rootView,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthKeycloakStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthKeycloakStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.auth_keycloak_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthKeycloakStatusFragmentBinding bind(@NonNull View rootView) {
    // Only the root is checked here, and a null root throws with the message rootView instead of a
    // resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast without any search: the LoadingView is the root, so a layout rooted in another view
    // type fails here with ClassCastException.
    LoadingView loadingView = (LoadingView) rootView;

    return new AuthKeycloakStatusFragmentBinding((LoadingView) rootView, loadingView);
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
