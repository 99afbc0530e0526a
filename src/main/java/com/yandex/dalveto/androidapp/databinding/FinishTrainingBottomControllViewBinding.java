/*
 * Binds the finish_training_bottom_controll_view layout, whose root is a TrainingBottomControlView
 * holding a primary and a secondary MaterialButton and a ProgressButtonContainer. Each inflate
 * overload inflates the layout unattached, attaches it to parent when asked, and passes the root
 * to bind. bind looks up the three children in a fixed order, throws on the first absent one, and
 * casts the root only after all three are found.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.yandex.crowd.core.ui.button.ProgressButtonContainer;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom.TrainingBottomControlView;

public final class FinishTrainingBottomControllViewBinding implements ViewBinding {
  @NonNull
  private final TrainingBottomControlView rootView;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final ProgressButtonContainer progressContainer;

  private FinishTrainingBottomControllViewBinding(@NonNull TrainingBottomControlView rootView,
      @NonNull MaterialButton btnPrimary, @NonNull MaterialButton btnSecondary,
      @NonNull ProgressButtonContainer progressContainer) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public TrainingBottomControlView getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishTrainingBottomControllViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishTrainingBottomControllViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only contributes layout params; the addView below
    // throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.finish_training_bottom_controll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishTrainingBottomControllViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is primary, secondary, then progress container; if several are missing,
      // the first in this order is the one reported.
      MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, R.id.btn_primary);
      if (btnPrimary == null) {
        id = R.id.btn_primary;
        break missingId;
      }
      MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, R.id.btn_secondary);
      if (btnSecondary == null) {
        id = R.id.btn_secondary;
        break missingId;
      }
      // A view with this ID that is not a ProgressButtonContainer would fail the assignment with
      // ClassCastException instead of reaching the error path.
      ProgressButtonContainer progressContainer = ViewBindings.findChildViewById(rootView, R.id.progress_container);
      if (progressContainer == null) {
        id = R.id.progress_container;
        break missingId;
      }
      // The cast to TrainingBottomControlView is the only check on the root's type, and it throws
      // ClassCastException for any other root.
      return new FinishTrainingBottomControllViewBinding((TrainingBottomControlView) rootView,
          btnPrimary, btnSecondary, progressContainer);
    }
    // Resolves the failing numeric ID to its resource name, such as one ending in
    // id/btn_secondary, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
