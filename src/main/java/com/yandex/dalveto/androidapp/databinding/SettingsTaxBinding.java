/*
 * Binds the settings_tax layout: a ConstraintLayout with a description, two guidelines and three
 * action buttons, all stored as final typed fields. inflate creates the views and hands the root
 * to bind. bind checks the six ids in a fixed order. It returns a holder only when all are
 * present; otherwise it throws a NullPointerException naming the first id it could not resolve.
 * getRoot exposes the ConstraintLayout for attaching or further lookups.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsTaxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * A Guideline positions other children and is looked up by id like any other view.
   */
  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * The three buttons are independent required children; each must exist in the layout, or bind
   * fails.
   */
  @NonNull
  public final Button primaryAction;

  @NonNull
  public final Button secondaryAction;

  @NonNull
  public final Button thirdAction;

  private SettingsTaxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineEnd,
      @NonNull Button primaryAction, @NonNull Button secondaryAction, @NonNull Button thirdAction) {
    this.rootView = rootView;
    this.description = description;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
    this.thirdAction = thirdAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTaxBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with false, inflate returns this layout's root instead
    // of parent.
    View root = inflater.inflate(R.layout.settings_tax, parent, false);
    // Calling with true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTaxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if primaryAction is found but secondaryAction is not, id ends as
    // R.id.secondaryAction, thirdAction is never looked up, and the message names secondaryAction.
    missingId: {
      id = R.id.description;
      // Lookup is limited to rootView's subtree, so sharing the description and guideline ids with
      // other layouts does not cause cross-matches.
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.guidelineBegin;
      Guideline guidelineBegin = ViewBindings.findChildViewById(rootView, R.id.guidelineBegin);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guidelineEnd);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.primaryAction;
      Button primaryAction = ViewBindings.findChildViewById(rootView, R.id.primaryAction);
      if (primaryAction == null) {
        break missingId;
      }

      id = R.id.secondaryAction;
      Button secondaryAction = ViewBindings.findChildViewById(rootView, R.id.secondaryAction);
      if (secondaryAction == null) {
        break missingId;
      }

      id = R.id.thirdAction;
      Button thirdAction = ViewBindings.findChildViewById(rootView, R.id.thirdAction);
      if (thirdAction == null) {
        break missingId;
      }

      // The cast runs after all six lookups and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new SettingsTaxBinding((ConstraintLayout) rootView, description, guidelineBegin,
          guidelineEnd, primaryAction, secondaryAction, thirdAction);
    }
    // Only a break reaches this point; getResourceName turns id into its package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
