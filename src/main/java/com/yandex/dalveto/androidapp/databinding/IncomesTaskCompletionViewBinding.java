/*
 * Inflates a task-completion screen with back and close buttons, a vertical guideline and two
 * included sub-layouts, each wrapped in its own binding. bind looks up the plain views directly.
 * For each included part, it first finds that part's root view and then hands it to that binding's
 * bind, which checks the sub-layout's children. A missing ID ends in a NullPointerException with
 * its name, raised either here or in a nested bind.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.GoToTaskListButton;

import views.ViewFinder;

public final class IncomesTaskCompletionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoToTaskListButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Guideline glCenterVertical;

  /**
   * This is a nested binding, so the sub-layout's views are reached through this field rather than
   * held as direct members.
   */
  @NonNull
  public final FavoritesControlsViewBinding vFavoritesControls;

  @NonNull
  public final SessionIncomeViewBinding vSessionIncome;

  private IncomesTaskCompletionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoToTaskListButton btnBack, @NonNull ImageButton btnClose,
      @NonNull Guideline glCenterVertical,
      @NonNull FavoritesControlsViewBinding vFavoritesControls,
      @NonNull SessionIncomeViewBinding vSessionIncome) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.glCenterVertical = glCenterVertical;
    this.vFavoritesControls = vFavoritesControls;
    this.vSessionIncome = vSessionIncome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomesTaskCompletionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomesTaskCompletionViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout root is created detached; the parent only supplies layout params unless
    // attachToParent asks for addView.
    View root = inflater.inflate(R.layout.incomes_task_completion_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomesTaskCompletionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      GoToTaskListButton btnBack = (GoToTaskListButton) ViewFinder.find(rootView, R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = (ImageButton) ViewFinder.find(rootView, R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.gl_center_vertical;
      Guideline glCenterVertical = (Guideline) ViewFinder.find(rootView, R.id.gl_center_vertical);
      if (glCenterVertical == null) {
        break missingId;
      }

      id = R.id.v_favorites_controls;
      // The view is found as a plain View with no cast, because the child binding's bind applies
      // its own root type.
      View vFavoritesControls = ViewFinder.find(rootView, R.id.v_favorites_controls);
      if (vFavoritesControls == null) {
        break missingId;
      }
      // The nested bind runs only after the null check. If it finds one of its own children
      // missing, it throws its own exception with that child's ID, and the message below is never
      // reached.
      FavoritesControlsViewBinding binding_vFavoritesControls = FavoritesControlsViewBinding.bind(vFavoritesControls);

      id = R.id.v_session_income;
      // id is reset before this lookup, so a missing session-income root is reported under its own
      // ID rather than the favorites one.
      View vSessionIncome = ViewFinder.find(rootView, R.id.v_session_income);
      if (vSessionIncome == null) {
        break missingId;
      }
      SessionIncomeViewBinding binding_vSessionIncome = SessionIncomeViewBinding.bind(vSessionIncome);

      // The stored values are the two nested bindings built above, not the raw root views of the
      // included layouts.
      return new IncomesTaskCompletionViewBinding((ConstraintLayout) rootView, btnBack, btnClose,
          glCenterVertical, binding_vFavoritesControls, binding_vSessionIncome);
    }
    // Reached only by a break out of the labeled block; a successful bind always returns from
    // inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
