/*
 * Wraps the fragment_other layout so callers get its LoadingView and sections RecyclerView as
 * fields. inflate produces the tree and passes it to bind. bind looks up the two views in a fixed
 * order and either returns a binding holding both or throws, naming the first ID it could not
 * find.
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
 * Binds the two views of the fragment_other layout: the sections list and its loading view.
 */
public final class FragmentOtherBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerViewSections;

  private FragmentOtherBinding(@NonNull FrameLayout rootView, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerViewSections) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerViewSections = recyclerViewSections;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break that leaves this block carries the ID of the view
    // just missed. The loading view is checked first, so if both views are absent only
    // loading_view is named.
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = ViewFinder.find(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view_sections;
      RecyclerView recyclerViewSections = ViewFinder.find(rootView, id);
      if (recyclerViewSections == null) {
        break missingId;
      }

      return new FragmentOtherBinding((FrameLayout) rootView, loadingView, recyclerViewSections);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
