/*
 * Binds the two-button dialog, a ConstraintLayout built from the shared content block and the
 * two-button controls layout. bind finds each included root by ID and builds its nested binding at
 * once before moving on. The first failure in the order content, its children, controls, their
 * buttons is the one reported. The inflate overloads create the view from the layout resource and
 * forward it to bind.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class CustomDialogTwoButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomDialogContentTextBinding customDialogContent;

  @NonNull
  public final CustomDialogControlsTwoButtonsBinding customDialogControls;

  private CustomDialogTwoButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomDialogContentTextBinding customDialogContent,
      @NonNull CustomDialogControlsTwoButtonsBinding customDialogControls) {
    this.rootView = rootView;
    this.customDialogContent = customDialogContent;
    this.customDialogControls = customDialogControls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_two_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogTwoButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_dialog_content;
      View customDialogContent = ViewFinder.find(rootView, R.id.custom_dialog_content);
      if (customDialogContent == null) {
        break missingId;
      }
      CustomDialogContentTextBinding binding_customDialogContent = CustomDialogContentTextBinding.bind(customDialogContent);

      id = R.id.custom_dialog_controls;
      View customDialogControls = ViewFinder.find(rootView, R.id.custom_dialog_controls);
      if (customDialogControls == null) {
        break missingId;
      }
      // Requires the controls view to be a LinearLayout with both buttons, matching what the
      // nested bind casts and checks.
      CustomDialogControlsTwoButtonsBinding binding_customDialogControls = CustomDialogControlsTwoButtonsBinding.bind(customDialogControls);

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CustomDialogTwoButtonsBinding((ConstraintLayout) rootView,
          binding_customDialogContent, binding_customDialogControls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
