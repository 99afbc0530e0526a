/*
 * Gives typed access to the tasks_task_item_controls_map layout: a ConstraintLayout root with one
 * Guideline and two buttons, reserve_task and take_task. inflate builds the layout detached, adds
 * it to a parent only when attachToParent is true, and passes the root to bind. bind resolves the
 * three children in order and either returns a binding with all of them set or throws with the
 * resource name of the first missing id.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class TasksTaskItemControlsMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline mobileGuidelineCenterHorizontal;

  @NonNull
  public final Button reserveTask;

  @NonNull
  public final Button takeTask;

  private TasksTaskItemControlsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline mobileGuidelineCenterHorizontal, @NonNull Button reserveTask,
      @NonNull Button takeTask) {
    this.rootView = rootView;
    this.mobileGuidelineCenterHorizontal = mobileGuidelineCenterHorizontal;
    this.reserveTask = reserveTask;
    this.takeTask = takeTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksTaskItemControlsMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and attachToParent false, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksTaskItemControlsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout's own root. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.tasks_task_item_controls_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksTaskItemControlsMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides the reported id. The guideline is checked first, so a layout without
      // it fails here even though a Guideline draws nothing.
      id = R.id.mobile_guideline_center_horizontal;
      Guideline mobileGuidelineCenterHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (mobileGuidelineCenterHorizontal == null) {
        break missingId;
      }

      id = R.id.reserve_task;
      Button reserveTask = ViewBindings.findChildViewById(rootView, id);
      if (reserveTask == null) {
        break missingId;
      }

      // take_task is the same id constant the other control bindings use. Each binding searches
      // only under its own root, so inflating several of these layouts side by side does not mix
      // up their buttons.
      id = R.id.take_task;
      Button takeTask = ViewBindings.findChildViewById(rootView, id);
      if (takeTask == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new TasksTaskItemControlsMapBinding((ConstraintLayout) rootView,
          mobileGuidelineCenterHorizontal, reserveTask, takeTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
