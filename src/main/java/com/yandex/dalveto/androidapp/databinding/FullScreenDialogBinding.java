/*
 * Inflates the full-screen dialog layout, whose root is a LinearLayout, and exposes the
 * ConstraintLayout inside it as dialogContent. inflate builds the view tree and hands it to bind.
 * bind can also be used on a root that is already inflated, and it throws a NullPointerException
 * with the ID's resource name when the content view cannot be found.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class FullScreenDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContent;

  private FullScreenDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout dialogContent) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_screen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_content;
      ConstraintLayout dialogContent = (ConstraintLayout) ViewFinder.find(rootView, R.id.dialog_content);
      if (dialogContent == null) {
        break missingId;
      }

      // The LinearLayout cast assumes bind was given this layout's own root; any other view type
      // fails here with ClassCastException.
      return new FullScreenDialogBinding((LinearLayout) rootView, dialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
