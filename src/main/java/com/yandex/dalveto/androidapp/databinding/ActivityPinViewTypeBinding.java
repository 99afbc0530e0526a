/*
 * Binds the pin-view layout, whose single required child is a frame container, and exposes that
 * container as a field once bind confirms it exists under the root.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPinViewTypeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityPinViewTypeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinViewTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinViewTypeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; when attachToParent is true, the root is added
    // to parent afterwards. Passing a null parent with true would therefore fail at addView.
    View root = inflater.inflate(R.layout.activity_pin_view_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinViewTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.yandex.dalveto.androidapp.R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.fragmentContainer);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the container has been found; a root of
      // another class fails with a ClassCastException.
      return new ActivityPinViewTypeBinding((LinearLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
