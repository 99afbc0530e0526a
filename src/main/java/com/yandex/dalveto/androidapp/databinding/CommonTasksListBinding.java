/*
 * Binds the common_tasks_list layout, inflating it straight into a parent that then serves as the
 * binding's root. bind finds three required children by ID: an empty-view container, a
 * RecyclerView and a SwipeRefreshRecyclerView. A missing one makes it throw a NullPointerException
 * naming that ID.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.SwipeRefreshRecyclerView;

import views.ViewFinder;

public final class CommonTasksListBinding implements ViewBinding {
  /**
   * Whatever view was given to bind; after inflate, it is the parent the layout was added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout emptyViewContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshRecyclerView swipeRefreshLayout;

  private CommonTasksListBinding(@NonNull View rootView,
      @NonNull FrameLayout emptyViewContainer, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshRecyclerView swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyViewContainer = emptyViewContainer;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTasksListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the layout is attached to parent and parent becomes the root; null fails
    // here with the name parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the inflated views to parent, so the layout is already in
    // place when bind searches it.
    inflater.inflate(R.layout.common_tasks_list, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonTasksListBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so that a missing view can be named in the error.
    int id;
    // The lookups run in the order empty container, recycler, swipe layout. id keeps the ID being
    // searched for, so after a break it names the first one missing.
    missingId: {
      id = R.id.empty_view_container;
      FrameLayout emptyViewContainer = ViewFinder.findChildViewById(rootView, id);
      if (emptyViewContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshRecyclerView swipeRefreshLayout = ViewFinder.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new CommonTasksListBinding(rootView, emptyViewContainer, recyclerView,
          swipeRefreshLayout);
    }
    // Only reached through a break; getResourceName converts the missing numeric ID into a
    // readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
