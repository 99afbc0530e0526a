/*
 * Inflates a row layout that shows a field name and its value, split by a center guideline and
 * rooted in a ConstraintLayout. Both inflate overloads create the row and call bind. bind resolves
 * the name text, the value text and the guideline in that order. The first one that cannot be
 * found becomes a NullPointerException with its resource name, so a returned binding always holds
 * all three references.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class InfoItemChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final TextView fieldValue;

  @NonNull
  public final Guideline guidelineCenter;

  private InfoItemChildBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fieldName,
      @NonNull TextView fieldValue, @NonNull Guideline guidelineCenter) {
    this.rootView = rootView;
    this.fieldName = fieldName;
    this.fieldValue = fieldValue;
    this.guidelineCenter = guidelineCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoItemChildBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while giving false for attach keeps the parent's layout params on the row
    // without adding it. Attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.info_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoItemChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go name, then value, then guideline; whichever ID is in id when the block is left
      // is the one named in the error.
      id = R.id.field_name;
      TextView fieldName = (TextView) ViewFinder.find(rootView, R.id.field_name);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.field_value;
      TextView fieldValue = (TextView) ViewFinder.find(rootView, R.id.field_value);
      if (fieldValue == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = (Guideline) ViewFinder.find(rootView, R.id.guidelineCenter);
      if (guidelineCenter == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ConstraintLayout root; any other type
      // throws ClassCastException even if all three children were found.
      return new InfoItemChildBinding((ConstraintLayout) rootView, fieldName, fieldValue,
          guidelineCenter);
    }
    // The ID is converted to its resource name so that the message shows which view is missing,
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
