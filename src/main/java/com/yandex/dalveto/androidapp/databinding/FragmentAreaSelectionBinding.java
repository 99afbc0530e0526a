package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.fragment_area_selection. Every field is set once in bind and never
 * reassigned.
 */
public final class FragmentAreaSelectionBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerViewAreas;

  private FragmentAreaSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerViewAreas) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerViewAreas = recyclerViewAreas;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreaSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the view binding object from the passed-in LayoutInflater.
   *
   * @param inflater LayoutInflater used to inflate the binding layout
   * @param parent Optional view to be the parent of the binding layout (defaults to null)
   * @param attachToParent Whether the newly inflated binding layout should be attached to the parent view (defaults to false)
   */
  @NonNull
  public static FragmentAreaSelectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params and
    // the attach happens below. If attachToParent is true, parent must not be null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_area_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy to an object instance.
   *
   * @param rootView The view at the root of the hierarchy to be bound
   */
  @NonNull
  public static FragmentAreaSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup. On a break, id therefore names the first view not
    // found, and later lookups never run.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerViewAreas;
      RecyclerView recyclerViewAreas = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAreas == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentAreaSelectionBinding((FrameLayout) rootView, loadingView,
          recyclerViewAreas);
    }
    // The message carries the full resource name, in the form package:id/loadingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
