/*
 * Binds the unsupported-region layout, a LinearLayout root with no child views exposed. The
 * inflate overloads create the tree and hand its root to bind, which only checks it for null and
 * casts it.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

public final class TasksListUnsupportedRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TasksListUnsupportedRegionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksListUnsupportedRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksListUnsupportedRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tasks_list_unsupported_region, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksListUnsupportedRegionBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView; a non-null root that isn't a LinearLayout
    // fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TasksListUnsupportedRegionBinding((LinearLayout) rootView);
  }
}
