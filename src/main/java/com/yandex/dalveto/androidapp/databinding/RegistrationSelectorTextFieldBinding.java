/*
 * Binds the registration_selector_text_field layout, whose value field is a plain TextView rather
 * than an EditText and which carries an ImageView next to the label, error text, divider and
 * clickable area. Control runs from inflate, which builds the tree, into bind, which fetches the
 * six required children by ID and wraps them with the root. A missing child stops binding with a
 * NullPointerException that names the resource. All fields are final and set once, so the object
 * is only a fixed set of references into one inflated tree.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class RegistrationSelectorTextFieldBinding
    implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickableSpace;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView textView;

  /**
   * Only reachable through bind, which passes the constructor no null view.
   */
  private RegistrationSelectorTextFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickableSpace, @NonNull View divider, @NonNull TextView errorText,
      @NonNull ImageView imageView, @NonNull TextView label, @NonNull TextView textView) {
    this.rootView = rootView;
    this.clickableSpace = clickableSpace;
    this.divider = divider;
    this.errorText = errorText;
    this.imageView = imageView;
    this.label = label;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationSelectorTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationSelectorTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attaching happens only through addView when
    // asked, and then parent has to be non-null.
    View root = inflater.inflate(R.layout.registration_selector_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationSelectorTextFieldBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it identifies exactly the view
    // that was not found.
    missingId: {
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

      // image_view is checked after error_text and before label, so if several views are absent
      // the reported one follows this order.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        break missingId;
      }

      // rootView has to be a ConstraintLayout; another root type fails here with
      // ClassCastException even when every child was found.
      return new RegistrationSelectorTextFieldBinding((ConstraintLayout) rootView, clickableSpace,
          divider, errorText, imageView, label, textView);
    }
    // Reached only via a break; the resource name replaces the bare integer id in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
