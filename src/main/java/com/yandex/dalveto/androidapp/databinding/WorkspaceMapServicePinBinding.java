/*
 * Wraps the workspace_map_service_pin layout, a single ImageView with no children to look up.
 * inflate creates it and optionally attaches it to a parent, and bind only checks the root for
 * null and casts it.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

public final class WorkspaceMapServicePinBinding {
  @NonNull
  private final ImageView rootView;

  private WorkspaceMapServicePinBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceMapServicePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceMapServicePinBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Because this inflates with attachToRoot false and then calls addView, parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.workspace_map_service_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceMapServicePinBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails this cast with ClassCastException.
    return new WorkspaceMapServicePinBinding((ImageView) rootView);
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
