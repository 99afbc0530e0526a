/*
 * Binds a CoordinatorLayout screen that holds an add button, a loading view and a list. inflate
 * creates the layout detached, optionally adds it to the parent, then calls bind. bind looks up
 * the three children in order, stops at the first missing one and throws with its resource name;
 * otherwise it casts the root and builds the binding.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class FragmentLocalConfigBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerViewLocalConfig;

  private FragmentLocalConfigBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerViewLocalConfig) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.loadingView = loadingView;
    this.recyclerViewLocalConfig = recyclerViewLocalConfig;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens in the next step so the root
    // can be added explicitly.
    View root = inflater.inflate(R.layout.fragment_local_config, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalConfigBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so the exception after the block reports the failing one.
    int id;
    // A break from anywhere inside skips the return, making the throw below the only other way
    // out.
    missingId: {
      id = R.id.fabAdd;
      // A null result means the ID is absent under rootView and ends the lookup at once.
      FloatingActionButton fabAdd = ViewFinder.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewFinder.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerViewLocalConfig;
      RecyclerView recyclerViewLocalConfig = ViewFinder.findChildViewById(rootView, id);
      if (recyclerViewLocalConfig == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentLocalConfigBinding((CoordinatorLayout) rootView, fabAdd, loadingView,
          recyclerViewLocalConfig);
    }
    // For example, if recyclerViewLocalConfig is missing, the message carries that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
