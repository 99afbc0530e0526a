/*
 * Binds the task-completion suggestion layout: a root ConstraintLayout with a close button, a
 * vertical guideline and three included sub-layouts. bind looks up each view by ID in order. For
 * an included layout, it first checks that the container view exists, then hands it to that
 * layout's own binding class. The result exposes nested bindings rather than raw views, and any
 * missing ID stops the process with an exception naming it.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class SuggestionTaskCompletionViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCloseCross;

  @NonNull
  public final Guideline glCenterVertical;

  /**
   * This nested binding is built from the v_favorites_controls view; its own fields reach the
   * views inside that include.
   */
  @NonNull
  public final FavoritesControlsViewBinding vFavoritesControls;

  @NonNull
  public final RegularTaskSuggestionViewBinding vRegularTaskSuggestion;

  @NonNull
  public final SessionIncomeViewBinding vSessionIncome;

  private SuggestionTaskCompletionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCloseCross, @NonNull Guideline glCenterVertical,
      @NonNull FavoritesControlsViewBinding vFavoritesControls,
      @NonNull RegularTaskSuggestionViewBinding vRegularTaskSuggestion,
      @NonNull SessionIncomeViewBinding vSessionIncome) {
    this.rootView = rootView;
    this.btnCloseCross = btnCloseCross;
    this.glCenterVertical = glCenterVertical;
    this.vFavoritesControls = vFavoritesControls;
    this.vRegularTaskSuggestion = vRegularTaskSuggestion;
    this.vSessionIncome = vSessionIncome;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionTaskCompletionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionTaskCompletionViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done manually below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.suggestion_task_completion_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionTaskCompletionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close_cross;
      ImageButton btnCloseCross = ViewFinder.findViewById(rootView, id);
      if (btnCloseCross == null) {
        break missingId;
      }

      id = R.id.gl_center_vertical;
      Guideline glCenterVertical = ViewFinder.findViewById(rootView, id);
      if (glCenterVertical == null) {
        break missingId;
      }

      id = R.id.v_favorites_controls;
      // This is looked up as a plain View because only its presence is checked here; typed access
      // comes from the nested binding.
      View vFavoritesControls = ViewFinder.findViewById(rootView, id);
      if (vFavoritesControls == null) {
        break missingId;
      }
      // The nested bind runs on the found view. If it fails, its exception propagates out of this
      // method before the later lookups run.
      FavoritesControlsViewBinding binding_vFavoritesControls = FavoritesControlsViewBinding.bind(vFavoritesControls);

      id = R.id.v_regular_task_suggestion;
      View vRegularTaskSuggestion = ViewFinder.findViewById(rootView, id);
      if (vRegularTaskSuggestion == null) {
        break missingId;
      }
      RegularTaskSuggestionViewBinding binding_vRegularTaskSuggestion = RegularTaskSuggestionViewBinding.bind(vRegularTaskSuggestion);

      id = R.id.v_session_income;
      View vSessionIncome = ViewFinder.findViewById(rootView, id);
      if (vSessionIncome == null) {
        break missingId;
      }
      SessionIncomeViewBinding binding_vSessionIncome = SessionIncomeViewBinding.bind(vSessionIncome);

      // This is reached only when all five lookups succeed. The root cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new SuggestionTaskCompletionViewBinding((ConstraintLayout) rootView, btnCloseCross,
          glCenterVertical, binding_vFavoritesControls, binding_vRegularTaskSuggestion,
          binding_vSessionIncome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
