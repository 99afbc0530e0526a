/*
 * Binds the profile router layout to typed fields for its app bar and two frame containers, one
 * for a toolbar and one for fragments. The inflate overloads build the view tree and pass its root
 * to bind. bind looks up the three ids in the order app bar, fragment container, toolbar
 * container, and throws a NullPointerException naming the first one that is absent. The fields are
 * final and set once, so the binding reflects the tree as it was at bind time.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityProfileRouterBinding {
  /**
   * Kept private; it is exposed through getRoot as a LinearLayout and through getRootView as a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout toolbarContainer;

  private ActivityProfileRouterBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentContainer = fragmentContainer;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileRouterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileRouterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a null result leaves the right id for the error message.
    // If both containers were missing, only fragmentContainer would be reported, because it is
    // checked first.
    missingId: {
      id = com.yandex.dalveto.androidapp.R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.yandex.dalveto.androidapp.R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.fragmentContainer);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = com.yandex.dalveto.androidapp.R.id.toolbarContainer;
      FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.toolbarContainer);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new ActivityProfileRouterBinding((LinearLayout) rootView, appBarLayout,
          fragmentContainer, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
