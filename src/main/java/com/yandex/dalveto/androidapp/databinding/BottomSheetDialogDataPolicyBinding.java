/*
 * Gives typed access to the views of the bottom_sheet_dialog_data_policy layout, whose root is a
 * NestedScrollView holding two buttons and two text views. inflate builds the layout detached,
 * attaches it only on request, and passes the new root to bind. bind finds each of the four views
 * by id and throws on the first one missing; it casts the root, so it only works on a view
 * inflated from this layout.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class BottomSheetDialogDataPolicyBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button customDialogNegativeButton;

  @NonNull
  public final Button customDialogPosiviteButton;

  @NonNull
  public final TextView dataPolicyDescription;

  @NonNull
  public final TextView dataPolicyTitle;

  private BottomSheetDialogDataPolicyBinding(@NonNull NestedScrollView rootView,
      @NonNull Button customDialogNegativeButton, @NonNull Button customDialogPosiviteButton,
      @NonNull TextView dataPolicyDescription, @NonNull TextView dataPolicyTitle) {
    this.rootView = rootView;
    this.customDialogNegativeButton = customDialogNegativeButton;
    this.customDialogPosiviteButton = customDialogPosiviteButton;
    this.dataPolicyDescription = dataPolicyDescription;
    this.dataPolicyTitle = dataPolicyTitle;
  }

  /**
   * Returns the inflated scroll view itself, which is what a dialog would be given as its content.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root comes back detached and without layout
   * params from a parent.
   */
  @NonNull
  public static BottomSheetDialogDataPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogDataPolicyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for the root; attachToRoot is
    // false, so any attaching is left to the check below.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_data_policy, parent, false);
    // With attachToParent true, parent must not be null, or addView fails; the one-argument
    // overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in order: negative button, positive button, description, title. The first one
   * not found ends the block.
   */
  @NonNull
  public static BottomSheetDialogDataPolicyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.custom_dialog_negative_button;
      Button customDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (customDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.custom_dialog_posivite_button;
      Button customDialogPosiviteButton = ViewBindings.findChildViewById(rootView, id);
      if (customDialogPosiviteButton == null) {
        break missingId;
      }

      id = R.id.data_policy_description;
      TextView dataPolicyDescription = ViewBindings.findChildViewById(rootView, id);
      if (dataPolicyDescription == null) {
        break missingId;
      }

      id = R.id.data_policy_title;
      TextView dataPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataPolicyTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, for example when
      // bind is given a view from another layout.
      return new BottomSheetDialogDataPolicyBinding((NestedScrollView) rootView,
          customDialogNegativeButton, customDialogPosiviteButton, dataPolicyDescription, dataPolicyTitle);
    }
    // Only reached after a break, so id is the missing view's id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
