/*
 * Wraps a consent layout whose root is a GdprAgreementView holding a CheckBox with id
 * cb_gdrp_agreement and a TextView with id tv_gdpr_agreement. Either inflate overload builds the
 * tree and passes it to bind. bind finds both children in a fixed order, stops at the first one
 * missing and reports it by name. Only a root with both children yields a binding.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr.GdprAgreementView;

public final class TaskAssignmentGdprRibBinding implements ViewBinding {
  @NonNull
  private final GdprAgreementView rootView;

  @NonNull
  public final CheckBox cbGdrpAgreement;

  @NonNull
  public final TextView tvGdprAgreement;

  private TaskAssignmentGdprRibBinding(@NonNull GdprAgreementView rootView,
      @NonNull CheckBox cbGdrpAgreement, @NonNull TextView tvGdprAgreement) {
    this.rootView = rootView;
    this.cbGdrpAgreement = cbGdrpAgreement;
    this.tvGdprAgreement = tvGdprAgreement;
  }

  @Override
  @NonNull
  public GdprAgreementView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskAssignmentGdprRibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskAssignmentGdprRibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout parameters. A true attachToParent
    // adds the view by hand and so needs a non-null parent.
    View root = inflater.inflate(R.layout.task_assignment_gdpr_rib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskAssignmentGdprRibBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      // The checkbox is looked up first, so if both children are missing the message names
      // cb_gdrp_agreement.
      id = R.id.cb_gdrp_agreement;
      CheckBox cbGdrpAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbGdrpAgreement == null) {
        break missingId;
      }

      // Reassigning id before the search keeps the error message pointing at the text view when
      // only it is absent.
      id = R.id.tv_gdpr_agreement;
      TextView tvGdprAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvGdprAgreement == null) {
        break missingId;
      }

      // The root must be a GdprAgreementView, or this cast throws ClassCastException after both
      // lookups have already passed.
      return new TaskAssignmentGdprRibBinding((GdprAgreementView) rootView, cbGdrpAgreement,
          tvGdprAgreement);
    }
    // id holds whichever lookup failed, giving a message ending in, for example,
    // <package>:id/tv_gdpr_agreement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
