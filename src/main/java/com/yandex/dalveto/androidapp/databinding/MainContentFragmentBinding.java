/*
 * Binds the main_content_fragment layout, a ConstraintLayout root with a loading view and two
 * FrameLayout containers for main content and notifications. inflate() inflates the layout and
 * forwards it to bind(). bind() resolves the three children in order and, if any is absent, throws
 * with the first missing id's name.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class MainContentFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout notificationsContainer;

  private MainContentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loading, @NonNull FrameLayout mainContainer,
      @NonNull FrameLayout notificationsContainer) {
    this.rootView = rootView;
    this.loading = loading;
    this.mainContainer = mainContainer;
    this.notificationsContainer = notificationsContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the root. The root is added to parent only
    // if attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.main_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContentFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each search lets the code after the labeled block report the failed
      // id. With loading present but main_container absent, the break leaves id as
      // R.id.main_container.
      id = R.id.loading;
      LoadingView loading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.notifications_container;
      FrameLayout notificationsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MainContentFragmentBinding((ConstraintLayout) rootView, loading, mainContainer,
          notificationsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
