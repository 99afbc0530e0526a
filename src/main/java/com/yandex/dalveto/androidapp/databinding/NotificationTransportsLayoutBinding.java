/*
 * Wraps the notification transports layout, a LoadingView and a RecyclerView under a FrameLayout
 * root, exposed as fields. inflate creates the tree and bind resolves both views, returning a
 * binding only when both exist.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

/**
 * Binds the transport list of the notification_transports_layout layout and its loading view.
 */
public final class NotificationTransportsLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  private NotificationTransportsLayoutBinding(@NonNull FrameLayout rootView, @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTransportsLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached, then added by hand only when asked; a null parent with true
    // fails at addView.
    View root = inflater.inflate(R.layout.notification_transports_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTransportsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // loading_view is tried before recycler_view, and id tracks the current lookup, so the
    // exception names the first of the two that is missing.
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = ViewFinder.find(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout holds only if the layout's root is one; otherwise it
      // throws ClassCastException.
      return new NotificationTransportsLayoutBinding((FrameLayout) rootView, loadingView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
