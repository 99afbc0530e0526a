/*
 * Binds the task instructions layout, a ConstraintLayout root with a single Button whose id is
 * instructions_button. inflate builds the tree, optionally attaches it, and passes the root to
 * bind. bind finds the button and returns the binding, or throws a NullPointerException naming the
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

public final class TasksTaskInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button instructionsButton;

  private TasksTaskInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button instructionsButton) {
    this.rootView = rootView;
    this.instructionsButton = instructionsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksTaskInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksTaskInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own ConstraintLayout root, which bind
    // then casts; addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.tasks_task_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksTaskInstructionsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.instructions_button;
      Button instructionsButton = ViewBindings.findChildViewById(rootView, id);
      if (instructionsButton == null) {
        break missingId;
      }

      return new TasksTaskInstructionsBinding((ConstraintLayout) rootView, instructionsButton);
    }
    // getResourceName converts the numeric id left in id into its resource name, so the message
    // points at the layout entry that lacks the button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
