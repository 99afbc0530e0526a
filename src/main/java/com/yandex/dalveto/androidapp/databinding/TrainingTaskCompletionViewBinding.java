/*
 * Binds the training_task_completion_view layout, a ConstraintLayout holding a close button, a
 * scroll container and two included sub-layouts. bind looks up each child by id in a fixed order.
 * For the two includes, it passes the found view to the nested binding's own bind and stores that
 * binding instead of the raw view. The first child not found stops binding with a
 * NullPointerException naming its id.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class TrainingTaskCompletionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final FinishTrainingBottomControllViewBinding btnsBottom;

  @NonNull
  public final NestedScrollView resultContainer;

  @NonNull
  public final FinishTrainingResultViewBinding vTrainingResult;

  private TrainingTaskCompletionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull FinishTrainingBottomControllViewBinding btnsBottom,
      @NonNull NestedScrollView resultContainer,
      @NonNull FinishTrainingResultViewBinding vTrainingResult) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnsBottom = btnsBottom;
    this.resultContainer = resultContainer;
    this.vTrainingResult = vTrainingResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingTaskCompletionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingTaskCompletionViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach=false returns the root itself. The manual addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.training_task_completion_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingTaskCompletionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btns_bottom;
      // This is kept as a plain View because it is the root of an included layout; only its
      // presence is checked here before the nested bind.
      View btnsBottom = ViewFinder.findChildViewById(rootView, id);
      if (btnsBottom == null) {
        break missingId;
      }
      // The nested bind runs right away, before resultContainer is checked. Whatever it does with
      // its own children happens even if a later lookup here fails.
      FinishTrainingBottomControllViewBinding binding_btnsBottom = FinishTrainingBottomControllViewBinding.bind(btnsBottom);

      id = R.id.resultContainer;
      NestedScrollView resultContainer = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.v_trainingResult;
      View vTrainingResult = ViewFinder.findChildViewById(rootView, id);
      if (vTrainingResult == null) {
        break missingId;
      }
      FinishTrainingResultViewBinding binding_vTrainingResult = FinishTrainingResultViewBinding.bind(vTrainingResult);

      return new TrainingTaskCompletionViewBinding((ConstraintLayout) rootView, btnClose,
          binding_btnsBottom, resultContainer, binding_vTrainingResult);
    }
    // Example: if v_trainingResult is absent, id equals R.id.v_trainingResult when control breaks
    // out, and btns_bottom has already been bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
