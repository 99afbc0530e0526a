/*
 * Binds the vertical two-button dialog layout, a ConstraintLayout that contains the shared dialog
 * content block plus a negative and a positive button. bind first finds the content view and
 * delegates to CustomDialogContentTextBinding.bind, so the nested title, text, icon, edit text,
 * choice group and checkbox must all be present as well. It then finds the two buttons. The
 * inflate overloads only create the view from the layout resource and hand it to bind.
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

public final class CustomDialogControlsTwoButtonsVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomDialogContentTextBinding customDialogContent;

  @NonNull
  public final Button customDialogNegativeButton;

  @NonNull
  public final Button customDialogPosiviteButton;

  private CustomDialogControlsTwoButtonsVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomDialogContentTextBinding customDialogContent,
      @NonNull Button customDialogNegativeButton, @NonNull Button customDialogPosiviteButton) {
    this.rootView = rootView;
    this.customDialogContent = customDialogContent;
    this.customDialogNegativeButton = customDialogNegativeButton;
    this.customDialogPosiviteButton = customDialogPosiviteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogControlsTwoButtonsVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogControlsTwoButtonsVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so attachToParent true requires a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.custom_dialog_controls_two_buttons_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogControlsTwoButtonsVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_dialog_content;
      // Kept as a plain View because it is not stored itself; only the nested binding built from
      // it is kept.
      View customDialogContent = ViewFinder.find(rootView, R.id.custom_dialog_content);
      if (customDialogContent == null) {
        break missingId;
      }
      // A missing child inside the content block makes this nested bind throw its own
      // NullPointerException, naming the inner ID rather than one of this layout's IDs. It also
      // requires the content view to be a ScrollView.
      CustomDialogContentTextBinding binding_customDialogContent = CustomDialogContentTextBinding.bind(customDialogContent);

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

      // Fails with ClassCastException unless the root passed in is a ConstraintLayout.
      return new CustomDialogControlsTwoButtonsVerticalBinding((ConstraintLayout) rootView,
          binding_customDialogContent, customDialogNegativeButton, customDialogPosiviteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
