/*
 * Turns the tasks_task_item_controls_reserved layout into a typed holder. inflate creates the view
 * tree and passes its root to bind, which fetches the instructions button, centre guideline, web
 * hint and resume button by id and stores them with the root in final fields. Binding is
 * all-or-nothing: the first child not found aborts it with a NullPointerException naming that id,
 * so a returned object has every field set.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class TasksTaskItemControlsReservedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button instructionsButton;

  @NonNull
  public final Guideline mobileGuidelineCenterHorizontal;

  @NonNull
  public final TextView openWebHint;

  @NonNull
  public final MaterialButton resumeTask;

  private TasksTaskItemControlsReservedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button instructionsButton, @NonNull Guideline mobileGuidelineCenterHorizontal,
      @NonNull TextView openWebHint, @NonNull MaterialButton resumeTask) {
    this.rootView = rootView;
    this.instructionsButton = instructionsButton;
    this.mobileGuidelineCenterHorizontal = mobileGuidelineCenterHorizontal;
    this.openWebHint = openWebHint;
    this.resumeTask = resumeTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksTaskItemControlsReservedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksTaskItemControlsReservedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches, so the returned view
    // is the layout's own root rather than the parent. Attaching is done here by hand, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tasks_task_item_controls_reserved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksTaskItemControlsReservedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. When a lookup yields null and control breaks out of
    // this block, id still holds the child that was missing, and later lookups are skipped.
    missingId: {
      id = R.id.instructions_button;
      Button instructionsButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (instructionsButton == null) {
        break missingId;
      }

      id = R.id.mobile_guideline_center_horizontal;
      Guideline mobileGuidelineCenterHorizontal = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (mobileGuidelineCenterHorizontal == null) {
        break missingId;
      }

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

      return new TasksTaskItemControlsReservedBinding((ConstraintLayout) rootView,
          instructionsButton, mobileGuidelineCenterHorizontal, openWebHint, resumeTask);
    }
    // Example: with open_web_hint absent, id equals R.id.open_web_hint and the message ends with
    // its full resource name in package:type/entry form, such as ...:id/open_web_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
