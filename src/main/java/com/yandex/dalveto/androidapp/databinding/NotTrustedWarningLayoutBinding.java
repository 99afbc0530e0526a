/*
 * Binds the not-trusted warning layout: title and body TextViews, main and secondary Buttons and
 * an extra ConstraintLayout under a LinearLayout root. It implements ViewBinding, so getRoot
 * serves as the interface's root view. Both inflate overloads hand the tree to bind. bind resolves
 * the five views in order through ViewBindings.findChildViewById and throws a NullPointerException
 * with the resource name of the first missing one.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.dalveto.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class NotTrustedWarningLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonMain;

  @NonNull
  public final Button buttonSecondary;

  @NonNull
  public final ConstraintLayout constraintLayoutExtra;

  @NonNull
  public final TextView textViewText;

  @NonNull
  public final TextView textViewTitle;

  private NotTrustedWarningLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button buttonMain, @NonNull Button buttonSecondary, @NonNull ConstraintLayout constraintLayoutExtra, @NonNull TextView textViewText, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonMain = buttonMain;
    this.buttonSecondary = buttonSecondary;
    this.constraintLayoutExtra = constraintLayoutExtra;
    this.textViewText = textViewText;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotTrustedWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotTrustedWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand, so true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.not_trusted_warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotTrustedWarningLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if only text_view_text is absent, the three earlier lookups pass and id becomes
    // text_view_text. The break fires and the message reads that name, while text_view_title is
    // never looked up.
    missingId: {
      id = R.id.button_main;
      Button buttonMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonMain == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      Button buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.constraint_layout_extra;
      ConstraintLayout constraintLayoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutExtra == null) {
        break missingId;
      }

      id = R.id.text_view_text;
      TextView textViewText = ViewBindings.findChildViewById(rootView, id);
      if (textViewText == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new NotTrustedWarningLayoutBinding((LinearLayout) rootView, buttonMain, buttonSecondary, constraintLayoutExtra, textViewText, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int ID into its full package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
