/*
 * Binds the single-action variant of the reserved-task controls layout, which has only a web hint
 * and a resume button. inflate builds the tree and delegates to bind, which requires both children
 * by id and fails with a NullPointerException naming the first one absent.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class TasksTaskItemControlsReservedSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView openWebHint;

  @NonNull
  public final MaterialButton resumeTask;

  private TasksTaskItemControlsReservedSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView openWebHint, @NonNull MaterialButton resumeTask) {
    this.rootView = rootView;
    this.openWebHint = openWebHint;
    this.resumeTask = resumeTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksTaskItemControlsReservedSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksTaskItemControlsReservedSingleBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. A non-null parent is needed only
    // when attachToParent asks for the manual addView.
    View root = inflater.inflate(R.layout.tasks_task_item_controls_reserved_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksTaskItemControlsReservedSingleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order open_web_hint, then resume_task. If the hint is missing,
    // resume_task is never looked up and id still names the hint.
    missingId: {
      id = R.id.open_web_hint;
      TextView openWebHint = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (openWebHint == null) {
        break missingId;
      }

      id = R.id.resume_task;
      MaterialButton resumeTask = (MaterialButton) ViewFinder.findChildViewById(rootView, id);
      if (resumeTask == null) {
        break missingId;
      }

      return new TasksTaskItemControlsReservedSingleBinding((ConstraintLayout) rootView,
          openWebHint, resumeTask);
    }
    // getResourceName turns the numeric id into its readable name, so the exception text shows
    // which child the layout lacks rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
