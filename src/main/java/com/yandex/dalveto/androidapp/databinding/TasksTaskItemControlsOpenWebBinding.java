/*
 * Gives typed access to the tasks_task_item_controls_open_web layout: a ConstraintLayout root with
 * an open_web_hint TextView and a take_task MaterialButton. inflate creates the layout detached,
 * optionally adds it to a parent, and passes the root to bind. bind looks up open_web_hint first,
 * then take_task, and throws naming the first one it cannot find.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.yandex.dalveto.androidapp.R;

public final class TasksTaskItemControlsOpenWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView openWebHint;

  /**
   * Other control bindings type take_task as a plain Button. Here it must be a MaterialButton or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton takeTask;

  private TasksTaskItemControlsOpenWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView openWebHint, @NonNull MaterialButton takeTask) {
    this.rootView = rootView;
    this.openWebHint = openWebHint;
    this.takeTask = takeTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksTaskItemControlsOpenWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksTaskItemControlsOpenWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always receives the layout's own root. Attaching happens
    // through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.tasks_task_item_controls_open_web, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with a null parent and attachToParent true, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksTaskItemControlsOpenWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if both views are missing, the error names open_web_hint.
      id = R.id.open_web_hint;
      TextView openWebHint = ViewBindings.findChildViewById(rootView, id);
      if (openWebHint == null) {
        break missingId;
      }

      id = R.id.take_task;
      MaterialButton takeTask = ViewBindings.findChildViewById(rootView, id);
      if (takeTask == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new TasksTaskItemControlsOpenWebBinding((ConstraintLayout) rootView, openWebHint,
          takeTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
