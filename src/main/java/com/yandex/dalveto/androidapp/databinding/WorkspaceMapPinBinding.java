/*
 * Wraps the workspace_map_pin layout, whose top-level view is a FrameLayout: inflate builds it and
 * bind wraps an existing one. No child lookup happens, because pinContent and rootView both refer
 * to the root itself.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

public final class WorkspaceMapPinBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout pinContent;

  private WorkspaceMapPinBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout pinContent) {
    this.rootView = rootView;
    this.pinContent = pinContent;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceMapPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceMapPinBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workspace_map_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceMapPinBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here with a NullPointerException carrying the parameter name,
    // before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as pinContent, and a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout pinContent = (FrameLayout) rootView;

    return new WorkspaceMapPinBinding((FrameLayout) rootView, pinContent);
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
