/*
 * Binds the no-available-tasks layout, which exposes only its LinearLayout root and no child
 * views. inflate creates the tree, attaches it to parent on request, and passes the root to bind.
 * bind wraps the root after a null check.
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

public final class TasksListNoAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TasksListNoAvailableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksListNoAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksListNoAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tasks_list_no_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksListNoAvailableBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only guard; a null root fails here with the message
    // rootView instead of producing a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TasksListNoAvailableBinding((LinearLayout) rootView);
  }
}
