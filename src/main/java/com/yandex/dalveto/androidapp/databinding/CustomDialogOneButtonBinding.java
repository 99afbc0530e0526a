/*
 * Binds the one-button dialog, a ConstraintLayout made of two included layouts: the shared content
 * block and the single-button controls. bind locates each included root by ID and hands it to that
 * layout's own bind, so a failure can come from this class or from either nested binding. Both
 * inflate overloads only create the view from the layout resource and pass it on.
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

public final class CustomDialogOneButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomDialogContentTextBinding customDialogContent;

  @NonNull
  public final CustomDialogControlsOneButtonBinding customDialogControls;

  private CustomDialogOneButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomDialogContentTextBinding customDialogContent,
      @NonNull CustomDialogControlsOneButtonBinding customDialogControls) {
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
  public static CustomDialogOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.custom_dialog_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogOneButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_dialog_content;
      View customDialogContent = ViewFinder.find(rootView, R.id.custom_dialog_content);
      if (customDialogContent == null) {
        break missingId;
      }
      // Runs before the controls are looked up, so a fault inside the content block is reported
      // even when the controls view is also missing.
      CustomDialogContentTextBinding binding_customDialogContent = CustomDialogContentTextBinding.bind(customDialogContent);

      id = R.id.custom_dialog_controls;
      View customDialogControls = ViewFinder.find(rootView, R.id.custom_dialog_controls);
      if (customDialogControls == null) {
        break missingId;
      }
      // The controls view must be a ConstraintLayout holding the button, or the nested bind throws
      // ClassCastException or its own NullPointerException.
      CustomDialogControlsOneButtonBinding binding_customDialogControls = CustomDialogControlsOneButtonBinding.bind(customDialogControls);

      return new CustomDialogOneButtonBinding((ConstraintLayout) rootView,
          binding_customDialogContent, binding_customDialogControls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
