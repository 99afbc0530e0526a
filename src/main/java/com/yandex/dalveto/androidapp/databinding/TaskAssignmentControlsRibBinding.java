/*
 * Wraps a layout whose root view is itself a ControlsView, so bind does no child lookup. It casts
 * the root once and stores the same object as both the root and btnSubmit, leaving callers two
 * names for one view.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.controls.ControlsView;

public final class TaskAssignmentControlsRibBinding implements ViewBinding {
  @NonNull
  private final ControlsView rootView;

  @NonNull
  public final ControlsView btnSubmit;

  private TaskAssignmentControlsRibBinding(@NonNull ControlsView rootView,
      @NonNull ControlsView btnSubmit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public ControlsView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskAssignmentControlsRibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskAssignmentControlsRibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_assignment_controls_rib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskAssignmentControlsRibBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check makes a null root fail at once with a
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btnSubmit and rootView are the same object. A root of any other class throws
    // ClassCastException here.
    ControlsView btnSubmit = (ControlsView) rootView;

    return new TaskAssignmentControlsRibBinding((ControlsView) rootView, btnSubmit);
  }
}
