/*
 * Holds typed references to the six child views of the workspace_map_download_region layout, whose
 * root is a FrameLayout. Both inflate overloads inflate the layout and finish in bind, which can
 * also be called directly on an existing root. bind looks up each child by ID in a fixed order and
 * stops at the first absent one, throwing a NullPointerException that names it. A returned binding
 * therefore has every field non-null, and the root is kept separately from the LinearLayout
 * content child.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkspaceMapDownloadRegionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private WorkspaceMapDownloadRegionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton close, @NonNull LinearLayout content, @NonNull ImageView icon,
      @NonNull LoadingView loading, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.icon = icon;
    this.loading = loading;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceMapDownloadRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params of the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceMapDownloadRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that layout params can be derived from it; adding the view happens
    // separately below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.workspace_map_download_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceMapDownloadRegionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run close, content, icon, loading, sub_title, title, and each one overwrites id
      // first; if, for example, icon and title are both missing, the loop breaks at icon and the
      // message names icon.
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The field subTitle is looked up under the layout ID sub_title.
      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unlike a cast done up front, this cast runs only after all six children are found, so a
      // root of another type surfaces as ClassCastException only when no view is missing.
      return new WorkspaceMapDownloadRegionBinding((FrameLayout) rootView, close, content, icon,
          loading, subTitle, title);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
