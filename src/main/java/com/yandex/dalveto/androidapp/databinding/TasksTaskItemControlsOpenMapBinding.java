/*
 * Gives typed access to the tasks_task_item_controls_open_map layout, a ConstraintLayout root
 * whose only required child is the choose_task Button. inflate creates the layout detached, adds
 * it to a parent only on request, and hands the root to bind. bind throws with the resource name
 * if choose_task is absent.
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

public final class TasksTaskItemControlsOpenMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button chooseTask;

  private TasksTaskItemControlsOpenMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button chooseTask) {
    this.rootView = rootView;
    this.chooseTask = chooseTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksTaskItemControlsOpenMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the result is not attached anywhere and its
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksTaskItemControlsOpenMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects,
    // whatever parent is.
    View root = inflater.inflate(R.layout.tasks_task_item_controls_open_map, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksTaskItemControlsOpenMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.choose_task;
      Button chooseTask = ViewBindings.findChildViewById(rootView, id);
      if (chooseTask == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after the lookup, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view error.
      return new TasksTaskItemControlsOpenMapBinding((ConstraintLayout) rootView, chooseTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
