/*
 * Binds the pending-task controls layout: a force-submit button, a return-to-active button and a
 * guideline. inflate produces the tree and calls bind, which requires all three children in a
 * fixed order. It throws a NullPointerException naming the first id not found, so no partly filled
 * binding is returned.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class TasksTaskPendingItemControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button forceSubmit;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Button returnToActive;

  private TasksTaskPendingItemControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button forceSubmit, @NonNull Guideline guideline, @NonNull Button returnToActive) {
    this.rootView = rootView;
    this.forceSubmit = forceSubmit;
    this.guideline = guideline;
    this.returnToActive = returnToActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksTaskPendingItemControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksTaskPendingItemControlsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach=false, so the return value is the layout root. A true attachToParent
    // with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.tasks_task_pending_item_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksTaskPendingItemControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.force_submit;
      Button forceSubmit = (Button) ViewFinder.findChildViewById(rootView, id);
      if (forceSubmit == null) {
        break missingId;
      }

      // The guideline is checked as strictly as the buttons, so removing it from the layout makes
      // every bind call fail.
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.return_to_active;
      Button returnToActive = (Button) ViewFinder.findChildViewById(rootView, id);
      if (returnToActive == null) {
        break missingId;
      }

      return new TasksTaskPendingItemControlsBinding((ConstraintLayout) rootView, forceSubmit,
          guideline, returnToActive);
    }
    // Example: if force_submit is found but guideline is not, id was last set to R.id.guideline.
    // The message then names guideline, and return_to_active is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
