/*
 * Gives typed access to the tasks_task_item_controls_map_reserved layout: a ConstraintLayout root
 * holding a get_directions Button, a Guideline, an open_web_hint TextView and a resume_task
 * MaterialButton. inflate creates the views detached, adds them to a parent only on request, and
 * hands the root to bind. bind returns a binding with all four set or throws naming the first id
 * that is missing in its lookup order: get_directions, guideline3, open_web_hint, resume_task.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.yandex.dalveto.androidapp.R;

public final class TasksTaskItemControlsMapReservedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button getDirections;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView openWebHint;

  /**
   * Typed as MaterialButton, so the view with id resume_task must be a MaterialButton or a
   * subclass. A plain Button with that id makes the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialButton resumeTask;

  private TasksTaskItemControlsMapReservedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button getDirections, @NonNull Guideline guideline3,
      @NonNull TextView openWebHint, @NonNull MaterialButton resumeTask) {
    this.rootView = rootView;
    this.getDirections = getDirections;
    this.guideline3 = guideline3;
    this.openWebHint = openWebHint;
    this.resumeTask = resumeTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksTaskItemControlsMapReservedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not resolved
    // and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksTaskItemControlsMapReservedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated root rather than parent. Attaching,
    // if requested, happens by addView just below.
    View root = inflater.inflate(R.layout.tasks_task_item_controls_map_reserved, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksTaskItemControlsMapReservedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.get_directions;
      Button getDirections = ViewBindings.findChildViewById(rootView, id);
      if (getDirections == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // open_web_hint is also looked up by the open-web controls binding. The search is confined
      // to this binding's root, so the two layouts can coexist in one screen without the lookups
      // crossing.
      id = R.id.open_web_hint;
      TextView openWebHint = ViewBindings.findChildViewById(rootView, id);
      if (openWebHint == null) {
        break missingId;
      }

      id = R.id.resume_task;
      MaterialButton resumeTask = ViewBindings.findChildViewById(rootView, id);
      if (resumeTask == null) {
        break missingId;
      }

      // Reached only with all four children found. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new TasksTaskItemControlsMapReservedBinding((ConstraintLayout) rootView, getDirections,
          guideline3, openWebHint, resumeTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
