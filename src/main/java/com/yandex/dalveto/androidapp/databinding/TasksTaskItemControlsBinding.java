/*
 * Gives typed access to the tasks_task_item_controls layout, whose root must be a ConstraintLayout
 * holding a take_task Button. Both inflate overloads create the layout detached, add it to a
 * parent only on request, and pass the root to bind. bind finds the button or throws naming the
 * missing id.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class TasksTaskItemControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button takeTask;

  private TasksTaskItemControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button takeTask) {
    this.rootView = rootView;
    this.takeTask = takeTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksTaskItemControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params from, and
    // the result sits in no hierarchy until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksTaskItemControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params. Attaching is done
    // separately by addView, which means bind receives the layout's own root in both cases.
    View root = inflater.inflate(R.layout.tasks_task_item_controls, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksTaskItemControlsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.take_task;
      Button takeTask = ViewBindings.findChildViewById(rootView, id);
      if (takeTask == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even though
      // take_task was already found under it.
      return new TasksTaskItemControlsBinding((ConstraintLayout) rootView, takeTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
