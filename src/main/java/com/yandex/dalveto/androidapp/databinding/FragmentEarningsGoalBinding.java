/*
 * Binds the earnings-goal layout to typed fields. The inflate methods load
 * R.layout.fragment_earnings_goal, attach it to a parent if asked, and pass the root to bind. bind
 * looks up twenty-four child views by id and hands them, with the root, to the private
 * constructor. Callers therefore get either a binding in which every field is non-null, or a
 * NullPointerException that names the first id it could not find. The object holds only these
 * final references and keeps no other state, so the views themselves are changed through the
 * public fields.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.yandex.crowd.core.ui.widget.TrapezeView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.design.view.CompetitionProgressBar;

import views.ViewFinder;

public final class FragmentEarningsGoalBinding {
  /**
   * The inflated top-level view, kept private and exposed through getRoot and getRootView. bind
   * casts it to ConstraintLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier, guidelines and spaces hold no text or image, but bind requires them like any
   * other child. Removing one of their ids from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierAmount;

  @NonNull
  public final Button buttonCreateGoal;

  @NonNull
  public final Button buttonDoTasks;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageViewCup;

  @NonNull
  public final CompetitionProgressBar progressBar;

  @NonNull
  public final Space spaceCurrentAmount;

  @NonNull
  public final Space spaceProgress;

  @NonNull
  public final Space spaceTargetAmount;

  @NonNull
  public final TextView textViewCurrentAmount;

  @NonNull
  public final TextView textViewCurrentAmountLabel;

  @NonNull
  public final TextView textViewDaysLeft;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewStatisticsHeader;

  @NonNull
  public final TextView textViewSubHeader;

  @NonNull
  public final TextView textViewTargetAmount;

  @NonNull
  public final TextView textViewTargetAmountLabel;

  @NonNull
  public final View viewBgCurrentAmount;

  @NonNull
  public final View viewBgTargetAmount;

  @NonNull
  public final TrapezeView viewTrapeze;

  private FragmentEarningsGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierAmount, @NonNull Button buttonCreateGoal,
      @NonNull Button buttonDoTasks, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineCenterVertical, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageViewCup, @NonNull CompetitionProgressBar progressBar,
      @NonNull Space spaceCurrentAmount, @NonNull Space spaceProgress,
      @NonNull Space spaceTargetAmount, @NonNull TextView textViewCurrentAmount,
      @NonNull TextView textViewCurrentAmountLabel, @NonNull TextView textViewDaysLeft,
      @NonNull TextView textViewHeader, @NonNull TextView textViewStatisticsHeader,
      @NonNull TextView textViewSubHeader, @NonNull TextView textViewTargetAmount,
      @NonNull TextView textViewTargetAmountLabel, @NonNull View viewBgCurrentAmount,
      @NonNull View viewBgTargetAmount, @NonNull TrapezeView viewTrapeze) {
    this.rootView = rootView;
    this.barrierAmount = barrierAmount;
    this.buttonCreateGoal = buttonCreateGoal;
    this.buttonDoTasks = buttonDoTasks;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageViewCup = imageViewCup;
    this.progressBar = progressBar;
    this.spaceCurrentAmount = spaceCurrentAmount;
    this.spaceProgress = spaceProgress;
    this.spaceTargetAmount = spaceTargetAmount;
    this.textViewCurrentAmount = textViewCurrentAmount;
    this.textViewCurrentAmountLabel = textViewCurrentAmountLabel;
    this.textViewDaysLeft = textViewDaysLeft;
    this.textViewHeader = textViewHeader;
    this.textViewStatisticsHeader = textViewStatisticsHeader;
    this.textViewSubHeader = textViewSubHeader;
    this.textViewTargetAmount = textViewTargetAmount;
    this.textViewTargetAmountLabel = textViewTargetAmountLabel;
    this.viewBgCurrentAmount = viewBgCurrentAmount;
    this.viewBgTargetAmount = viewBgTargetAmount;
    this.viewTrapeze = viewTrapeze;
  }

  /**
   * Returns the same view that bind received, so the caller can place it in a hierarchy or return
   * it as a fragment's view.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarningsGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarningsGoalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so parent only supplies LayoutParams and the
    // inflater returns the layout's own root rather than parent. Attaching is then done by hand,
    // which keeps root the view that bind expects.
    View root = inflater.inflate(R.layout.fragment_earnings_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. Its lookups search only root's subtree, so attaching does not
    // change which views are found.
    return bind(root);
  }

  @NonNull
  public static FragmentEarningsGoalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and reaching the error
    // path with id still holding the failed id. For example, if buttonDoTasks is absent, id equals
    // R.id.buttonDoTasks. The barrier and button already found are dropped, and no later lookup
    // runs.
    missingId: {
      id = R.id.barrierAmount;
      Barrier barrierAmount = ViewFinder.findView(rootView, R.id.barrierAmount);
      if (barrierAmount == null) {
        break missingId;
      }

      id = R.id.buttonCreateGoal;
      Button buttonCreateGoal = ViewFinder.findView(rootView, R.id.buttonCreateGoal);
      if (buttonCreateGoal == null) {
        break missingId;
      }

      id = R.id.buttonDoTasks;
      Button buttonDoTasks = ViewFinder.findView(rootView, R.id.buttonDoTasks);
      if (buttonDoTasks == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewFinder.findView(rootView, R.id.guidelineBottom);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewFinder.findView(rootView, R.id.guidelineCenterVertical);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewFinder.findView(rootView, R.id.guidelineEnd);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewFinder.findView(rootView, R.id.guidelineStart);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewFinder.findView(rootView, R.id.guidelineTop);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageViewCup;
      ImageView imageViewCup = ViewFinder.findView(rootView, R.id.imageViewCup);
      if (imageViewCup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CompetitionProgressBar progressBar = ViewFinder.findView(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spaceCurrentAmount;
      Space spaceCurrentAmount = ViewFinder.findView(rootView, R.id.spaceCurrentAmount);
      if (spaceCurrentAmount == null) {
        break missingId;
      }

      id = R.id.spaceProgress;
      Space spaceProgress = ViewFinder.findView(rootView, R.id.spaceProgress);
      if (spaceProgress == null) {
        break missingId;
      }

      id = R.id.spaceTargetAmount;
      Space spaceTargetAmount = ViewFinder.findView(rootView, R.id.spaceTargetAmount);
      if (spaceTargetAmount == null) {
        break missingId;
      }

      id = R.id.textViewCurrentAmount;
      TextView textViewCurrentAmount = ViewFinder.findView(rootView, R.id.textViewCurrentAmount);
      if (textViewCurrentAmount == null) {
        break missingId;
      }

      id = R.id.textViewCurrentAmountLabel;
      TextView textViewCurrentAmountLabel = ViewFinder.findView(rootView, R.id.textViewCurrentAmountLabel);
      if (textViewCurrentAmountLabel == null) {
        break missingId;
      }

      id = R.id.textViewDaysLeft;
      TextView textViewDaysLeft = ViewFinder.findView(rootView, R.id.textViewDaysLeft);
      if (textViewDaysLeft == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewFinder.findView(rootView, R.id.textViewHeader);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewStatisticsHeader;
      TextView textViewStatisticsHeader = ViewFinder.findView(rootView, R.id.textViewStatisticsHeader);
      if (textViewStatisticsHeader == null) {
        break missingId;
      }

      id = R.id.textViewSubHeader;
      TextView textViewSubHeader = ViewFinder.findView(rootView, R.id.textViewSubHeader);
      if (textViewSubHeader == null) {
        break missingId;
      }

      id = R.id.textViewTargetAmount;
      TextView textViewTargetAmount = ViewFinder.findView(rootView, R.id.textViewTargetAmount);
      if (textViewTargetAmount == null) {
        break missingId;
      }

      id = R.id.textViewTargetAmountLabel;
      TextView textViewTargetAmountLabel = ViewFinder.findView(rootView, R.id.textViewTargetAmountLabel);
      if (textViewTargetAmountLabel == null) {
        break missingId;
      }

      id = R.id.viewBgCurrentAmount;
      View viewBgCurrentAmount = ViewFinder.findView(rootView, R.id.viewBgCurrentAmount);
      if (viewBgCurrentAmount == null) {
        break missingId;
      }

      id = R.id.viewBgTargetAmount;
      View viewBgTargetAmount = ViewFinder.findView(rootView, R.id.viewBgTargetAmount);
      if (viewBgTargetAmount == null) {
        break missingId;
      }

      id = R.id.viewTrapeze;
      TrapezeView viewTrapeze = ViewFinder.findView(rootView, R.id.viewTrapeze);
      if (viewTrapeze == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The root cast is the last step that
      // can fail.
      return new FragmentEarningsGoalBinding((ConstraintLayout) rootView, barrierAmount,
          buttonCreateGoal, buttonDoTasks, guidelineBottom, guidelineCenterVertical, guidelineEnd,
          guidelineStart, guidelineTop, imageViewCup, progressBar, spaceCurrentAmount, spaceProgress,
          spaceTargetAmount, textViewCurrentAmount, textViewCurrentAmountLabel, textViewDaysLeft,
          textViewHeader, textViewStatisticsHeader, textViewSubHeader, textViewTargetAmount,
          textViewTargetAmountLabel, viewBgCurrentAmount, viewBgTargetAmount, viewTrapeze);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message shows which layout entry was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception goes to whoever called bind or inflate, so no partially filled binding ever
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as getRoot, but typed as a plain View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
