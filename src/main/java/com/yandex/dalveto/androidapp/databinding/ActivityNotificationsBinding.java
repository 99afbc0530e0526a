/*
 * Binds the notifications screen layout to typed fields. The root is a ConstraintLayout holding an
 * app bar with toolbar, a loading view, a fragment container, and a no-connection area made of a
 * refreshable container, a content layout and title and description texts. The inflate methods
 * inflate the layout and hand its root to bind, which looks up all eight views in a fixed order.
 * It throws on the first one missing, so every field of a returned binding is non-null.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.SwipeRefreshRecyclerView;

import views.ViewFinder;

public final class ActivityNotificationsBinding {
  /**
   * The root stays private behind getRoot(), while all eight child views are public so the screen
   * can show, hide or fill them directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Typed as SwipeRefreshRecyclerView, so bind's lookup for no_connection_container must find a
   * view of that type, not merely a view with that id.
   */
  @NonNull
  public final SwipeRefreshRecyclerView noConnectionContainer;

  @NonNull
  public final ConstraintLayout noConnectionContent;

  @NonNull
  public final TextView noConnectionDescription;

  @NonNull
  public final TextView noConnectionTitle;

  @NonNull
  public final FrameLayout notificationsFragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LoadingView loadingView,
      @NonNull SwipeRefreshRecyclerView noConnectionContainer,
      @NonNull ConstraintLayout noConnectionContent,
      @NonNull TextView noConnectionDescription, @NonNull TextView noConnectionTitle,
      @NonNull FrameLayout notificationsFragmentContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.loadingView = loadingView;
    this.noConnectionContainer = noConnectionContainer;
    this.noConnectionContent = noConnectionContent;
    this.noConnectionDescription = noConnectionDescription;
    this.noConnectionTitle = noConnectionTitle;
    this.notificationsFragmentContainer = notificationsFragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, with the parent used only for layout params; if
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The eight lookups run in field order, and each sets id just before its search. When a lookup
    // returns null, the break leaves id naming that view and the lookups after it are skipped. For
    // example, if loading_view and toolbar are both absent, the second step breaks and only
    // loading_view is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewFinder.find(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewFinder.find(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.no_connection_container;
      SwipeRefreshRecyclerView noConnectionContainer = ViewFinder.find(rootView, id);
      if (noConnectionContainer == null) {
        break missingId;
      }

      id = R.id.no_connection_content;
      ConstraintLayout noConnectionContent = ViewFinder.find(rootView, id);
      if (noConnectionContent == null) {
        break missingId;
      }

      id = R.id.no_connection_description;
      TextView noConnectionDescription = ViewFinder.find(rootView, id);
      if (noConnectionDescription == null) {
        break missingId;
      }

      id = R.id.no_connection_title;
      TextView noConnectionTitle = ViewFinder.find(rootView, id);
      if (noConnectionTitle == null) {
        break missingId;
      }

      id = R.id.notifications_fragment_container;
      FrameLayout notificationsFragmentContainer = ViewFinder.find(rootView, id);
      if (notificationsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.find(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null. The cast requires the root to be a
      // ConstraintLayout or it throws ClassCastException.
      return new ActivityNotificationsBinding((ConstraintLayout) rootView, appbar, loadingView,
          noConnectionContainer, noConnectionContent, noConnectionDescription, noConnectionTitle,
          notificationsFragmentContainer, toolbar);
    }
    // The id left by the break is turned into its package:type/entry resource name, so the
    // exception message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
