/*
 * Binds the rating_dialog_controls layout, a ConstraintLayout holding one required positive
 * button. inflate produces the layout and defers to bind, which finds the button by id or throws.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class RatingDialogControlsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPositive;

  private RatingDialogControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPositive) {
    this.rootView = rootView;
    this.buttonPositive = buttonPositive;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogControlsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root for bind. The
    // manual addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.rating_dialog_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogControlsBinding bind(@NonNull View rootView) {
    // Only one id is checked, so when the labeled block is left early the error always names
    // R.id.button_positive.
    int id;
    missingId: {
      id = R.id.button_positive;
      Button buttonPositive = (Button) ViewFinder.find(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RatingDialogControlsBinding((ConstraintLayout) rootView, buttonPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    // Returns the same object as getRoot, typed only as View.
    return getRoot();
  }
}
