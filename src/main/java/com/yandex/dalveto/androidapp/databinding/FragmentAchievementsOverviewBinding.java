/*
 * Wraps the achievements-overview fragment layout, whose root is a ConstraintLayout, exposing a
 * LoadingView, a RecyclerView and a SwipeRefreshRecyclerView. inflate creates the view tree and
 * hands its root to bind, which resolves the three children by ID in a fixed order before calling
 * the private constructor. Callers therefore receive either a fully populated binding or an
 * exception naming the first missing view.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.SwipeRefreshRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentAchievementsOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshRecyclerView swipeRefreshLayout;

  private FragmentAchievementsOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loading, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshRecyclerView swipeRefreshLayout) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches manually below, using parent only to create
    // the root's layout params. If attachToParent is true, parent must not be null, or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_achievements_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementsOverviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. Because id is reassigned
    // before each search, a break leaves the ID of the view that was not found; e.g. a missing
    // recyclerView stops the search before swipeRefreshLayout is tried.
    missingId: {
      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshRecyclerView swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentAchievementsOverviewBinding((ConstraintLayout) rootView, loading,
          recyclerView, swipeRefreshLayout);
    }
    // getResourceName returns the full resource name, so the message reads like "Missing required
    // view with ID: <package>:id/loading" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
