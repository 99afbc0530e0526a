/*
 * Binds a small control layout with apply and cancel buttons and a guideline under a
 * ConstraintLayout root. Both inflate overloads delegate to bind. bind checks the three ids in the
 * order apply, cancel, guideline, and either builds the binding with all of them or throws a
 * NullPointerException naming the first absent id.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class ApplyOrCancelControlsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button cancelButton;

  /**
   * The guideline from the layout, exposed like the buttons even though a Guideline only positions
   * other views.
   */
  @NonNull
  public final Guideline guideline3;

  private ApplyOrCancelControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyButton, @NonNull Button cancelButton, @NonNull Guideline guideline3) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.guideline3 = guideline3;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyOrCancelControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyOrCancelControlsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater. The root is added to parent afterwards only
    // when it is true, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.apply_or_cancel_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyOrCancelControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.yandex.dalveto.androidapp.R.id.apply_button;
      // A view under this id that is not a Button fails with a ClassCastException rather than the
      // missing-view error.
      Button applyButton = (Button) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.apply_button);
      if (applyButton == null) {
        break missingId;
      }

      id = com.yandex.dalveto.androidapp.R.id.cancel_button;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.yandex.dalveto.androidapp.R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.guideline3);
      if (guideline3 == null) {
        break missingId;
      }

      return new ApplyOrCancelControlsBinding((ConstraintLayout) rootView, applyButton, cancelButton,
          guideline3);
    }
    // Reached only after a break; getResourceName turns the stored id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
