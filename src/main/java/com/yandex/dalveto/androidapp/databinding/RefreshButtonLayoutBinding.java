/*
 * Binds the refresh_button_layout, a FrameLayout that holds a LoadingView and an ImageButton.
 * inflate feeds the new root to bind, which finds both children by id, loading first. It either
 * returns them or throws, naming the first id that was absent.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class RefreshButtonLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final ImageButton refresh;

  private RefreshButtonLayoutBinding(@NonNull FrameLayout rootView, @NonNull LoadingView loading,
      @NonNull ImageButton refresh) {
    this.rootView = rootView;
    this.loading = loading;
    this.refresh = refresh;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the FrameLayout root rather than the parent;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.refresh_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshButtonLayoutBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress so the message after the labeled block names it.
    // For example, it names R.id.refresh when loading is present but refresh is not.
    int id;
    missingId: {
      id = R.id.loading;
      LoadingView loading = (LoadingView) ViewFinder.find(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageButton refresh = (ImageButton) ViewFinder.find(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new RefreshButtonLayoutBinding((FrameLayout) rootView, loading, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
