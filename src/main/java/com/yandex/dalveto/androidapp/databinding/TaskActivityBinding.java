/*
 * Wraps a task screen layout whose root is a ConstraintLayout and gives typed access to every
 * named view in it, from the toolbar and title parts to the loading views, the reward area, the
 * submit button and the workspace and controls containers. Both inflate overloads build the tree
 * and hand it to bind. bind looks each id up in turn and stops at the first one it cannot find,
 * reporting that id by name. Only when every lookup succeeds does it call the private constructor,
 * so a binding, once built, holds a non-null reference for each field.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.design.view.AnimatedProgressBar;
import com.yandex.dalveto.androidapp.resources.gdpr.presentation.GDPRDisclaimerView;
import com.yandex.dalveto.androidapp.task.execution.v1.CountdownView;

public final class TaskActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alternativeTitle;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AnimatedProgressBar attachmentProgress;

  @NonNull
  public final ConstraintLayout attachmentProgressLayout;

  @NonNull
  public final TextView attachmentText;

  @NonNull
  public final LoadingView blockingLoading;

  @NonNull
  public final FrameLayout controlsContainer;

  @NonNull
  public final CountdownView countdown;

  @NonNull
  public final GDPRDisclaimerView gdprDisclaimer;

  @NonNull
  public final LoadingView interactiveLoading;

  /**
   * Unlike the other fields, this holds a nested RewardViewBinding built from the view with id
   * reward, not the view itself.
   */
  @NonNull
  public final RewardViewBinding reward;

  @NonNull
  public final TextView rewardChangedIndicator;

  /**
   * Typed as plain View, so the element with this id may be of any view class without breaking the
   * lookup.
   */
  @NonNull
  public final View rewardClickableArea;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView taskComment;

  @NonNull
  public final ScrollView taskCommentScrollview;

  @NonNull
  public final TextView taskStatus;

  @NonNull
  public final LinearLayout taskStatusBar;

  @NonNull
  public final TextView titleDelim;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout workspaceContainer;

  /**
   * Called only from bind, after all lookups have succeeded. Argument order follows the field
   * order, and swapping two arguments of the same type, such as the TextViews, would compile but
   * wire the wrong views.
   */
  private TaskActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alternativeTitle, @NonNull AppBarLayout appBarLayout,
      @NonNull AnimatedProgressBar attachmentProgress,
      @NonNull ConstraintLayout attachmentProgressLayout, @NonNull TextView attachmentText,
      @NonNull LoadingView blockingLoading, @NonNull FrameLayout controlsContainer,
      @NonNull CountdownView countdown, @NonNull GDPRDisclaimerView gdprDisclaimer,
      @NonNull LoadingView interactiveLoading, @NonNull RewardViewBinding reward,
      @NonNull TextView rewardChangedIndicator, @NonNull View rewardClickableArea,
      @NonNull Button submit, @NonNull TextView taskComment,
      @NonNull ScrollView taskCommentScrollview, @NonNull TextView taskStatus,
      @NonNull LinearLayout taskStatusBar, @NonNull TextView titleDelim,
      @NonNull ConstraintLayout titleLayout, @NonNull Toolbar toolbar,
      @NonNull FrameLayout workspaceContainer) {
    this.rootView = rootView;
    this.alternativeTitle = alternativeTitle;
    this.appBarLayout = appBarLayout;
    this.attachmentProgress = attachmentProgress;
    this.attachmentProgressLayout = attachmentProgressLayout;
    this.attachmentText = attachmentText;
    this.blockingLoading = blockingLoading;
    this.controlsContainer = controlsContainer;
    this.countdown = countdown;
    this.gdprDisclaimer = gdprDisclaimer;
    this.interactiveLoading = interactiveLoading;
    this.reward = reward;
    this.rewardChangedIndicator = rewardChangedIndicator;
    this.rewardClickableArea = rewardClickableArea;
    this.submit = submit;
    this.taskComment = taskComment;
    this.taskCommentScrollview = taskCommentScrollview;
    this.taskStatus = taskStatus;
    this.taskStatusBar = taskStatusBar;
    this.titleDelim = titleDelim;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.workspaceContainer = workspaceContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. A true attachToParent
    // adds the view by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.task_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the fields, which is alphabetical by id. If several views are
   * missing, only the first in that order is reported; for example, with both submit and toolbar
   * absent the message names submit.
   */
  @NonNull
  public static TaskActivityBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup below overwrites id before searching, so a break at any step leaves id naming
      // exactly the view that was not found.
      id = R.id.alternative_title;
      TextView alternativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (alternativeTitle == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.attachment_progress;
      AnimatedProgressBar attachmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (attachmentProgress == null) {
        break missingId;
      }

      id = R.id.attachment_progress_layout;
      ConstraintLayout attachmentProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentProgressLayout == null) {
        break missingId;
      }

      id = R.id.attachment_text;
      TextView attachmentText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentText == null) {
        break missingId;
      }

      id = R.id.blocking_loading;
      LoadingView blockingLoading = ViewBindings.findChildViewById(rootView, id);
      if (blockingLoading == null) {
        break missingId;
      }

      id = R.id.controls_container;
      FrameLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.countdown;
      CountdownView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.gdpr_disclaimer;
      GDPRDisclaimerView gdprDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (gdprDisclaimer == null) {
        break missingId;
      }

      id = R.id.interactive_loading;
      LoadingView interactiveLoading = ViewBindings.findChildViewById(rootView, id);
      if (interactiveLoading == null) {
        break missingId;
      }

      id = R.id.reward;
      // The reward element is fetched as a plain View because it is handed straight to the nested
      // binding rather than stored.
      View reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }
      // RewardViewBinding.bind runs in the middle of the sequence. Whatever it does with the
      // reward subtree happens before the lookups that follow, starting with
      // reward_changed_indicator.
      RewardViewBinding binding_reward = RewardViewBinding.bind(reward);

      id = R.id.reward_changed_indicator;
      TextView rewardChangedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rewardChangedIndicator == null) {
        break missingId;
      }

      id = R.id.reward_clickable_area;
      View rewardClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (rewardClickableArea == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.task_comment;
      TextView taskComment = ViewBindings.findChildViewById(rootView, id);
      if (taskComment == null) {
        break missingId;
      }

      id = R.id.task_comment_scrollview;
      ScrollView taskCommentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (taskCommentScrollview == null) {
        break missingId;
      }

      id = R.id.task_status;
      TextView taskStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskStatus == null) {
        break missingId;
      }

      id = R.id.task_status_bar;
      LinearLayout taskStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusBar == null) {
        break missingId;
      }

      id = R.id.title_delim;
      TextView titleDelim = ViewBindings.findChildViewById(rootView, id);
      if (titleDelim == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.workspace_container;
      // This is the last lookup; passing it means every field value is non-null.
      FrameLayout workspaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (workspaceContainer == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. The nested reward binding is passed in place of
      // the raw reward view found earlier.
      return new TaskActivityBinding((ConstraintLayout) rootView, alternativeTitle, appBarLayout,
          attachmentProgress, attachmentProgressLayout, attachmentText, blockingLoading,
          controlsContainer, countdown, gdprDisclaimer, interactiveLoading, binding_reward,
          rewardChangedIndicator, rewardClickableArea, submit, taskComment, taskCommentScrollview,
          taskStatus, taskStatusBar, titleDelim, titleLayout, toolbar, workspaceContainer);
    }
    // Reached only via a break. getResourceName turns the failed id into a name such as
    // <package>:id/workspace_container for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
