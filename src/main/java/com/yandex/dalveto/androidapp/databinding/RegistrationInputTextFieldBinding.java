/*
 * Gives typed access to the child views of the registration_input_text_field layout. inflate
 * builds the view tree from that layout and hands its root to bind, which looks up each required
 * child by ID and throws if any is absent. The result keeps the ConstraintLayout root private
 * behind getRoot and exposes the clear button, clickable area, divider, error text, label and
 * editable text as public final fields. Callers either inflate a fresh tree or call bind on a view
 * already inflated from the same layout.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class RegistrationInputTextFieldBinding
    implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final View clickableSpace;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText textView;

  /**
   * Private, so instances only come from bind, where each argument has already been checked for
   * null.
   */
  private RegistrationInputTextFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClear, @NonNull View clickableSpace, @NonNull View divider,
      @NonNull TextView errorText, @NonNull TextView label, @NonNull EditText textView) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.clickableSpace = clickableSpace;
    this.divider = divider;
    this.errorText = errorText;
    this.label = label;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationInputTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationInputTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout params, and adds the
    // root separately below; when attachToParent is true, parent must not be null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.registration_input_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationInputTextFieldBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the resource being searched
    // for; the lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, R.id.btnClear);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.clickable_space;
      View clickableSpace = ViewBindings.findChildViewById(rootView, R.id.clickable_space);
      if (clickableSpace == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, R.id.error_text);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        break missingId;
      }

      id = R.id.textView;
      EditText textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; binding a view of another type throws
      // ClassCastException rather than the missing-view error.
      return new RegistrationInputTextFieldBinding((ConstraintLayout) rootView, btnClear,
          clickableSpace, divider, errorText, label, textView);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so a missing
    // label gives a message ending in id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
