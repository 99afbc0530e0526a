/*
 * Binds the settings_documents layout, a ConstraintLayout holding an action button, a description
 * text and two guidelines, to typed fields. inflate creates the view tree and bind resolves each
 * id inside it. The holder is built only when all four are present; otherwise a
 * NullPointerException names the first missing id. Fields are final, so a binding always refers to
 * the one tree it was built from.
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

public final class SettingsDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final TextView description;

  /**
   * Guideline is a View subclass, so it is found by id like the visible children even though it
   * draws nothing.
   */
  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  private SettingsDocumentsBinding(@NonNull ConstraintLayout rootView, @NonNull Button action,
      @NonNull TextView description, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineEnd) {
    this.rootView = rootView;
    this.action = action;
    this.description = description;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout params matching parent, and still
    // returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.settings_documents, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDocumentsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of these lookups decides which id the exception names when several are missing:
    // with both guidelines absent, only guidelineBegin is reported.
    missingId: {
      id = R.id.action;
      // The lookup is scoped to rootView's subtree, so the same id constants used in other layouts
      // do not clash here.
      Button action = ViewBindings.findChildViewById(rootView, R.id.action);
      if (action == null) {
        break missingId;
      }

      id = R.id.description;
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

      // Casting rootView throws ClassCastException when the bound view is not a ConstraintLayout.
      return new SettingsDocumentsBinding((ConstraintLayout) rootView, action, description,
          guidelineBegin, guidelineEnd);
    }
    // Reached only when a break left the block; the numeric id is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
