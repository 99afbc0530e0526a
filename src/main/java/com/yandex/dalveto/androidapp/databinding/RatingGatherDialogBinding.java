/*
 * Binds the rating_gather_dialog layout: a ConstraintLayout containing a card, a scroll view, a
 * loading view, a title and four rating rows. Each row is found by id and then bound by
 * RatingGatherItemBinding.bind, so the dialog binding owns a nested binding for each row rather
 * than a raw view. bind walks the ids in a fixed order and stops at the first one missing. A row
 * that is present but lacks its own children fails inside the nested bind, with that class's own
 * error.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class RatingGatherDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RatingGatherItemBinding commonGrade;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RatingGatherItemBinding instructionGrade;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RatingGatherItemBinding requesterGrade;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RatingGatherItemBinding specificationGrade;

  @NonNull
  public final TextView title;

  private RatingGatherDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull RatingGatherItemBinding commonGrade,
      @NonNull FrameLayout container, @NonNull RatingGatherItemBinding instructionGrade,
      @NonNull LoadingView loading, @NonNull RatingGatherItemBinding requesterGrade,
      @NonNull ConstraintLayout root, @NonNull ScrollView scrollView,
      @NonNull RatingGatherItemBinding specificationGrade, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.commonGrade = commonGrade;
    this.container = container;
    this.instructionGrade = instructionGrade;
    this.loading = loading;
    this.requesterGrade = requesterGrade;
    this.root = root;
    this.scrollView = scrollView;
    this.specificationGrade = specificationGrade;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingGatherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingGatherDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the value passed to bind is the dialog's own root. attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.rating_gather_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingGatherDialogBinding bind(@NonNull View rootView) {
    // Holds the last id tried; after a break it names the missing view in the exception. The
    // lookup order is card_view, common_grade, container, instruction_grade, loading,
    // requester_grade, scroll_view, specification_grade, title. So if both container and title are
    // missing, only container is reported.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = (CardView) ViewFinder.find(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.common_grade;
      // Looked up as a plain View because RatingGatherItemBinding.bind does its own cast to
      // ConstraintLayout and its own child lookups.
      View commonGrade = ViewFinder.find(rootView, id);
      if (commonGrade == null) {
        break missingId;
      }
      // A row missing its rating_bar or rating_text throws here from the nested bind, naming that
      // child id, before the rest of this dialog is checked.
      RatingGatherItemBinding binding_commonGrade = RatingGatherItemBinding.bind(commonGrade);

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewFinder.find(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.instruction_grade;
      View instructionGrade = ViewFinder.find(rootView, id);
      if (instructionGrade == null) {
        break missingId;
      }
      RatingGatherItemBinding binding_instructionGrade = RatingGatherItemBinding.bind(instructionGrade);

      id = R.id.loading;
      LoadingView loading = (LoadingView) ViewFinder.find(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.requester_grade;
      View requesterGrade = ViewFinder.find(rootView, id);
      if (requesterGrade == null) {
        break missingId;
      }
      RatingGatherItemBinding binding_requesterGrade = RatingGatherItemBinding.bind(requesterGrade);

      // The root field is rootView itself, not a separate child, so root and getRoot() return the
      // same ConstraintLayout. A root of another type throws ClassCastException here, before
      // scroll_view is looked up.
      ConstraintLayout root_ = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewFinder.find(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.specification_grade;
      View specificationGrade = ViewFinder.find(rootView, id);
      if (specificationGrade == null) {
        break missingId;
      }
      RatingGatherItemBinding binding_specificationGrade = RatingGatherItemBinding.bind(specificationGrade);

      id = R.id.title;
      TextView title = (TextView) ViewFinder.find(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RatingGatherDialogBinding((ConstraintLayout) rootView, cardView,
          binding_commonGrade, container, binding_instructionGrade, loading,
          binding_requesterGrade, root_, scrollView, binding_specificationGrade, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
