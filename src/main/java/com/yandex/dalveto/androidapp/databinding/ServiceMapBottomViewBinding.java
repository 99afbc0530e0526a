/*
 * Inflates the service_map_bottom_view layout and keeps typed references to its CoordinatorLayout
 * root and four required children, including a bottom sheet frame, a map fragment container and a
 * map overlay. Both inflate overloads end in bind. bind looks up each child by id in a fixed order
 * and either builds the immutable holder or throws, naming the first id it could not find. Callers
 * reach the whole tree through getRoot.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServiceMapBottomViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetLayout;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final View mapOverlay;

  @NonNull
  public final FrameLayout mapViewContainer;

  private ServiceMapBottomViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheetLayout, @NonNull FragmentContainerView mapFragment,
      @NonNull View mapOverlay, @NonNull FrameLayout mapViewContainer) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.mapFragment = mapFragment;
    this.mapOverlay = mapOverlay;
    this.mapViewContainer = mapViewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceMapBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceMapBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the layout's own root; attaching during inflate would make it return parent
    // instead.
    View root = inflater.inflate(R.layout.service_map_bottom_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceMapBottomViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path below, with id still set to
    // the missing view; lookups stop at the first gap.
    missingId: {
      id = R.id.bottom_sheet_layout;
      FrameLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_layout);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, R.id.map_fragment);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.map_overlay;
      View mapOverlay = ViewBindings.findChildViewById(rootView, R.id.map_overlay);
      if (mapOverlay == null) {
        break missingId;
      }

      id = R.id.map_view_container;
      FrameLayout mapViewContainer = ViewBindings.findChildViewById(rootView, R.id.map_view_container);
      if (mapViewContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CoordinatorLayout, even
      // when all four children were found.
      return new ServiceMapBottomViewBinding((CoordinatorLayout) rootView, bottomSheetLayout,
          mapFragment, mapOverlay, mapViewContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
