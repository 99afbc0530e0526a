/*
 * Binds the available-tasks-on-map selector layout, whose CoordinatorLayout root holds an
 * AppBarLayout, a content FrameLayout and a FrameLayout for a switchable toolbar. inflate creates
 * the tree, attaches it to a parent only when asked, and hands the root to bind. bind looks up
 * appBarLayout, container and switchableToolbarContainer in that order and builds the binding only
 * when all three are found. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.yandex.dalveto.androidapp.R;

public final class TasksOnMapSelectorAvailableActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout switchableToolbarContainer;

  private TasksOnMapSelectorAvailableActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout container,
      @NonNull FrameLayout switchableToolbarContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.switchableToolbarContainer = switchableToolbarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksOnMapSelectorAvailableActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned with no parent and no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksOnMapSelectorAvailableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the CoordinatorLayout root rather than parent,
    // which bind's cast depends on; with true, bind would receive the parent instead.
    View root = inflater.inflate(R.layout.tasks_on_map_selector_available_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksOnMapSelectorAvailableActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.switchableToolbarContainer;
      FrameLayout switchableToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchableToolbarContainer == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null; the two FrameLayouts are told apart
      // solely by their ids.
      return new TasksOnMapSelectorAvailableActivityBinding((CoordinatorLayout) rootView,
          appBarLayout, container, switchableToolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
