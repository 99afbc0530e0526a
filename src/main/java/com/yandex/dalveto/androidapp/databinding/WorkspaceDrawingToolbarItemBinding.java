/*
 * Binds a single drawing toolbar item whose root view is itself an ImageView; the icon field and
 * getRoot return that same view. Inflation creates a detached root and optionally attaches it, and
 * bind only null-checks and casts.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

public final class WorkspaceDrawingToolbarItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, so changes made through icon affect the root.
   */
  @NonNull
  public final ImageView icon;

  private WorkspaceDrawingToolbarItemBinding(@NonNull ImageView rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceDrawingToolbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceDrawingToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workspace_drawing_toolbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceDrawingToolbarItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup: the root is the icon, and a non-ImageView root throws ClassCastException here.
    ImageView icon = (ImageView) rootView;

    return new WorkspaceDrawingToolbarItemBinding((ImageView) rootView, icon);
  }
}
