/*
 * Binds tasks_count, a layout whose only view is a TextView root. bind checks for null, casts, and
 * stores the same object as both rootView and textCount. There are no child lookups and no
 * missing-ID error.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

public final class TasksCountBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as getRoot(), so a change made through either reaches the single TextView.
   */
  @NonNull
  public final TextView textCount;

  private TasksCountBinding(@NonNull TextView rootView, @NonNull TextView textCount) {
    this.rootView = rootView;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view; attachment happens only
    // through addView when requested.
    View root = inflater.inflate(R.layout.tasks_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksCountBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException naming rootView before the cast; a non-TextView
    // root throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textCount = (TextView) rootView;
    return new TasksCountBinding((TextView) rootView, textCount);
  }
}
