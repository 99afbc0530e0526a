/*
 * Binds the single-button dialog controls layout, a ConstraintLayout holding one button stored as
 * customDialogPosiviteButton. The inflate overloads create the view from its layout resource and
 * pass it to bind. bind looks the button up under the root and throws a NullPointerException
 * naming its ID if it is absent.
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

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class CustomDialogControlsOneButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button customDialogPosiviteButton;

  private CustomDialogControlsOneButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button customDialogPosiviteButton) {
    this.rootView = rootView;
    this.customDialogPosiviteButton = customDialogPosiviteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogControlsOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogControlsOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_controls_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogControlsOneButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, id is always this button's ID when the error path below is
      // reached.
      id = R.id.custom_dialog_posivite_button;
      Button customDialogPosiviteButton = (Button) ViewFinder.find(rootView, R.id.custom_dialog_posivite_button);
      if (customDialogPosiviteButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view passed in is not a ConstraintLayout.
      return new CustomDialogControlsOneButtonBinding((ConstraintLayout) rootView,
          customDialogPosiviteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
