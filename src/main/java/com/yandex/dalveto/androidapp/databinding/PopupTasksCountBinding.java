/*
 * Binds the popup_tasks_count layout: a ConstraintLayout root holding eight TextViews and one
 * plain View named divider. inflate creates the tree and passes it to bind. bind fetches each
 * child by id and builds the binding only if all nine are found; otherwise it throws a
 * NullPointerException naming the first absent id. The layout ids use underscores, as in
 * approved_count and summary_income, while the fields use camel case, so renaming either side must
 * keep this mapping in step.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class PopupTasksCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView approvedCount;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind; only View methods are
   * available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView rejectedCount;

  @NonNull
  public final TextView submittedCount;

  @NonNull
  public final TextView submittingCount;

  @NonNull
  public final TextView summaryBlockedIncome;

  @NonNull
  public final TextView summaryIncome;

  @NonNull
  public final TextView summaryTasksCount;

  @NonNull
  public final TextView summaryTitle;

  private PopupTasksCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView approvedCount, @NonNull View divider, @NonNull TextView rejectedCount,
      @NonNull TextView submittedCount, @NonNull TextView submittingCount,
      @NonNull TextView summaryBlockedIncome, @NonNull TextView summaryIncome,
      @NonNull TextView summaryTasksCount, @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.approvedCount = approvedCount;
    this.divider = divider;
    this.rejectedCount = rejectedCount;
    this.submittedCount = submittedCount;
    this.submittingCount = submittingCount;
    this.summaryBlockedIncome = summaryBlockedIncome;
    this.summaryIncome = summaryIncome;
    this.summaryTasksCount = summaryTasksCount;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTasksCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTasksCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the view is added explicitly below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.popup_tasks_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTasksCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and each one assigns id first; a missing view breaks out
    // with id still holding its value, so if both rejected_count and summary_title are absent, the
    // error names rejected_count.
    missingId: {
      id = R.id.approved_count;
      TextView approvedCount = ViewBindings.findChildViewById(rootView, R.id.approved_count);
      if (approvedCount == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rejected_count;
      TextView rejectedCount = ViewBindings.findChildViewById(rootView, R.id.rejected_count);
      if (rejectedCount == null) {
        break missingId;
      }

      id = R.id.submitted_count;
      TextView submittedCount = ViewBindings.findChildViewById(rootView, R.id.submitted_count);
      if (submittedCount == null) {
        break missingId;
      }

      id = R.id.submitting_count;
      TextView submittingCount = ViewBindings.findChildViewById(rootView, R.id.submitting_count);
      if (submittingCount == null) {
        break missingId;
      }

      id = R.id.summary_blocked_income;
      TextView summaryBlockedIncome = ViewBindings.findChildViewById(rootView, R.id.summary_blocked_income);
      if (summaryBlockedIncome == null) {
        break missingId;
      }

      id = R.id.summary_income;
      TextView summaryIncome = ViewBindings.findChildViewById(rootView, R.id.summary_income);
      if (summaryIncome == null) {
        break missingId;
      }

      id = R.id.summary_tasks_count;
      TextView summaryTasksCount = ViewBindings.findChildViewById(rootView, R.id.summary_tasks_count);
      if (summaryTasksCount == null) {
        break missingId;
      }

      id = R.id.summary_title;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, R.id.summary_title);
      if (summaryTitle == null) {
        break missingId;
      }

      // All nine lookups passed; the cast requires the root to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new PopupTasksCountBinding((ConstraintLayout) rootView, approvedCount, divider,
          rejectedCount, submittedCount, submittingCount, summaryBlockedIncome, summaryIncome,
          summaryTasksCount, summaryTitle);
    }
    // The numeric id is converted to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
