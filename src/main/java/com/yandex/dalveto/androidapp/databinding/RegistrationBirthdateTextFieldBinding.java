/*
 * Binds the registration_birthdate_text_field layout: a ConstraintLayout with a clickable area, a
 * divider, an error text, a label and a BirthDateTextView. inflate creates the layout and passes
 * its root to bind. bind resolves five child views by id in a fixed order and returns them as
 * final fields, or throws naming the first missing id.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BirthDateTextView;

import views.ViewFinder;

public final class RegistrationBirthdateTextFieldBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickableSpace;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView label;

  @NonNull
  public final BirthDateTextView textView;

  private RegistrationBirthdateTextFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickableSpace, @NonNull View divider, @NonNull TextView errorText,
      @NonNull TextView label, @NonNull BirthDateTextView textView) {
    this.rootView = rootView;
    this.clickableSpace = clickableSpace;
    this.divider = divider;
    this.errorText = errorText;
    this.label = label;
    this.textView = textView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationBirthdateTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationBirthdateTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Adding through addView after a detached inflate keeps bind working on the layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.registration_birthdate_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationBirthdateTextFieldBinding bind(@NonNull View rootView) {
    // The lookup order is clickable_space, divider, error_text, label, textView. The id left in
    // this variable after a break is the first one absent; for example, with only label missing
    // the message names R.id.label.
    int id;
    missingId: {
      id = R.id.clickable_space;
      // clickable_space and divider are held as plain View with no cast, so any view type is
      // accepted for them. They are still required, so either one being absent aborts the bind.
      View clickableSpace = ViewFinder.find(rootView, id);
      if (clickableSpace == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewFinder.find(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = (TextView) ViewFinder.find(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewFinder.find(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.textView;
      // The view with id textView must be the app's BirthDateTextView; a plain TextView there
      // makes this cast throw ClassCastException.
      BirthDateTextView textView = (BirthDateTextView) ViewFinder.find(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new RegistrationBirthdateTextFieldBinding((ConstraintLayout) rootView, clickableSpace,
          divider, errorText, label, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    // Returns the same root as getRoot, widened to View.
    return getRoot();
  }
}
