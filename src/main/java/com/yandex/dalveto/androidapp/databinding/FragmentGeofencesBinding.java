/*
 * Wraps a layout whose root is itself a FragmentContainerView, exposing that one view both as the
 * root and as map. inflate creates it detached, adds it to the parent when asked, then calls bind,
 * which does no child lookups and only checks and casts the root.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

public final class FragmentGeofencesBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView map;

  private FragmentGeofencesBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.map = map;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeofencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the view is neither attached nor given parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeofencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_geofences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeofencesBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding whose fields are null would
    // be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // map and the root are the same object.
    FragmentContainerView map = (FragmentContainerView) rootView;

    return new FragmentGeofencesBinding((FragmentContainerView) rootView, map);
  }
}
