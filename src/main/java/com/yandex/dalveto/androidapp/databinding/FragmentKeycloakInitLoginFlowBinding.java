/*
 * Wraps a layout consisting of a single LoadingView, which serves both as the root and as
 * loadingView. inflate creates it detached, adds it to the parent only if asked, and passes it to
 * bind, which null-checks and casts the root without looking up any children.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

public final class FragmentKeycloakInitLoginFlowBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  @NonNull
  public final LoadingView loadingView;

  private FragmentKeycloakInitLoginFlowBinding(@NonNull LoadingView rootView,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeycloakInitLoginFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view is left unattached and gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeycloakInitLoginFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_keycloak_init_login_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeycloakInitLoginFlowBinding bind(@NonNull View rootView) {
    // Guards against null because the cast below would accept it and quietly produce null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; if the layout root is not a LoadingView this cast throws
    // ClassCastException.
    LoadingView loadingView = (LoadingView) rootView;

    return new FragmentKeycloakInitLoginFlowBinding((LoadingView) rootView, loadingView);
  }
}
