/*
 * Binds the two-button dialog controls layout, a LinearLayout with a negative and a positive
 * button. Either inflate overload builds the view from the layout resource and forwards it to
 * bind. bind finds both buttons under the root in a fixed order and constructs the binding only if
 * both exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class CustomDialogControlsTwoButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button customDialogNegativeButton;

  @NonNull
  public final Button customDialogPosiviteButton;

  private CustomDialogControlsTwoButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button customDialogNegativeButton, @NonNull Button customDialogPosiviteButton) {
    this.rootView = rootView;
    this.customDialogNegativeButton = customDialogNegativeButton;
    this.customDialogPosiviteButton = customDialogPosiviteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogControlsTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogControlsTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, and addView below attaches it only on request, so a null parent
    // is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.custom_dialog_controls_two_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogControlsTwoButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The negative button is checked first, so if both buttons are absent the error reports the
      // negative button's ID.
      id = R.id.custom_dialog_negative_button;
      Button customDialogNegativeButton = (Button) ViewFinder.find(rootView, R.id.custom_dialog_negative_button);
      if (customDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.custom_dialog_posivite_button;
      Button customDialogPosiviteButton = (Button) ViewFinder.find(rootView, R.id.custom_dialog_posivite_button);
      if (customDialogPosiviteButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomDialogControlsTwoButtonsBinding((LinearLayout) rootView,
          customDialogNegativeButton, customDialogPosiviteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
