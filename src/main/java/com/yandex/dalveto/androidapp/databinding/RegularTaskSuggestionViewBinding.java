/*
 * Gives typed access to the regular_task_suggestion_view layout, whose root is the
 * RegularTaskSuggestionView itself. inflate creates the tree and passes its root to bind, which
 * fetches eighteen required children in a fixed order, from the content-top barrier to the loading
 * frame, and throws on the first one that is missing. The surviving references are stored as
 * public final fields alongside the private root, giving callers direct access to the accept and
 * reject buttons, the status icon and text, the progress bar, the task item view and the
 * CrowdGroup and Space views. One binding object is tied to exactly one inflated tree.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.yandex.crowd.core.ui.button.ProgressButtonContainer;
import com.yandex.crowd.core.ui.widget.CrowdGroup;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.GoToTaskListButton;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.RegularTaskSuggestionView;
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskItemView;

public final class RegularTaskSuggestionViewBinding
    implements ViewBinding {
  /**
   * Typed as the custom RegularTaskSuggestionView, so getRoot returns that type and callers can
   * use its own methods without casting.
   */
  @NonNull
  private final RegularTaskSuggestionView rootView;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing, but it is still a View in the tree,
   * so bind finds it like any other child and fails if it is absent.
   */
  @NonNull
  public final Barrier barrierContentTop;

  @NonNull
  public final View bgSuggestion;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final GoToTaskListButton btnCloseSuggestion;

  @NonNull
  public final Button btnReject;

  /**
   * The four CrowdGroup fields are bound like every other child, so a layout lacking any of them
   * cannot be bound at all.
   */
  @NonNull
  public final CrowdGroup grLoading;

  @NonNull
  public final CrowdGroup grNoMoreSuggestions;

  @NonNull
  public final CrowdGroup grStatus;

  @NonNull
  public final CrowdGroup grSuggestion;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Space views take up layout room without drawing; all three are still required, so removing one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Space spaceStatusLoading;

  @NonNull
  public final Space spaceStatusTask;

  @NonNull
  public final Space spaceStatusTop;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TaskItemView vTaskItem;

  /**
   * vgAccept and btnAccept are looked up as separate children, so both IDs must exist in the
   * layout.
   */
  @NonNull
  public final ProgressButtonContainer vgAccept;

  @NonNull
  public final FrameLayout vgLoading;

  /**
   * Private; the nineteen arguments, the root plus eighteen children, only arrive from bind after
   * each child lookup has succeeded.
   */
  private RegularTaskSuggestionViewBinding(@NonNull RegularTaskSuggestionView rootView,
      @NonNull Barrier barrierContentTop, @NonNull View bgSuggestion,
      @NonNull MaterialButton btnAccept, @NonNull GoToTaskListButton btnCloseSuggestion,
      @NonNull Button btnReject, @NonNull CrowdGroup grLoading,
      @NonNull CrowdGroup grNoMoreSuggestions, @NonNull CrowdGroup grStatus,
      @NonNull CrowdGroup grSuggestion, @NonNull ImageView ivStatus, @NonNull ProgressBar pbLoading,
      @NonNull Space spaceStatusLoading, @NonNull Space spaceStatusTask,
      @NonNull Space spaceStatusTop, @NonNull TextView tvStatus, @NonNull TaskItemView vTaskItem,
      @NonNull ProgressButtonContainer vgAccept, @NonNull FrameLayout vgLoading) {
    this.rootView = rootView;
    this.barrierContentTop = barrierContentTop;
    this.bgSuggestion = bgSuggestion;
    this.btnAccept = btnAccept;
    this.btnCloseSuggestion = btnCloseSuggestion;
    this.btnReject = btnReject;
    this.grLoading = grLoading;
    this.grNoMoreSuggestions = grNoMoreSuggestions;
    this.grStatus = grStatus;
    this.grSuggestion = grSuggestion;
    this.ivStatus = ivStatus;
    this.pbLoading = pbLoading;
    this.spaceStatusLoading = spaceStatusLoading;
    this.spaceStatusTask = spaceStatusTask;
    this.spaceStatusTop = spaceStatusTop;
    this.tvStatus = tvStatus;
    this.vTaskItem = vTaskItem;
    this.vgAccept = vgAccept;
    this.vgLoading = vgLoading;
  }

  @Override
  @NonNull
  public RegularTaskSuggestionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegularTaskSuggestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegularTaskSuggestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it still receives layout params from parent; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.regular_task_suggestion_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegularTaskSuggestionViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its resource id, then breaks out on null, so the error path always
    // knows which view failed; with several views missing, the one earliest in this sequence is
    // reported.
    missingId: {
      id = R.id.barrier_content_top;
      Barrier barrierContentTop = ViewBindings.findChildViewById(rootView, R.id.barrier_content_top);
      if (barrierContentTop == null) {
        break missingId;
      }

      id = R.id.bg_suggestion;
      View bgSuggestion = ViewBindings.findChildViewById(rootView, R.id.bg_suggestion);
      if (bgSuggestion == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, R.id.btn_accept);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_close_suggestion;
      // GoToTaskListButton is fetched with the same generic lookup; if the view under this ID has
      // another class, the assignment fails with ClassCastException rather than returning null.
      GoToTaskListButton btnCloseSuggestion = ViewBindings.findChildViewById(rootView, R.id.btn_close_suggestion);
      if (btnCloseSuggestion == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, R.id.btn_reject);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.gr_loading;
      CrowdGroup grLoading = ViewBindings.findChildViewById(rootView, R.id.gr_loading);
      if (grLoading == null) {
        break missingId;
      }

      id = R.id.gr_no_more_suggestions;
      CrowdGroup grNoMoreSuggestions = ViewBindings.findChildViewById(rootView, R.id.gr_no_more_suggestions);
      if (grNoMoreSuggestions == null) {
        break missingId;
      }

      id = R.id.gr_status;
      CrowdGroup grStatus = ViewBindings.findChildViewById(rootView, R.id.gr_status);
      if (grStatus == null) {
        break missingId;
      }

      id = R.id.gr_suggestion;
      CrowdGroup grSuggestion = ViewBindings.findChildViewById(rootView, R.id.gr_suggestion);
      if (grSuggestion == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, R.id.iv_status);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.space_status_loading;
      Space spaceStatusLoading = ViewBindings.findChildViewById(rootView, R.id.space_status_loading);
      if (spaceStatusLoading == null) {
        break missingId;
      }

      id = R.id.space_status_task;
      Space spaceStatusTask = ViewBindings.findChildViewById(rootView, R.id.space_status_task);
      if (spaceStatusTask == null) {
        break missingId;
      }

      id = R.id.space_status_top;
      Space spaceStatusTop = ViewBindings.findChildViewById(rootView, R.id.space_status_top);
      if (spaceStatusTop == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_task_item;
      TaskItemView vTaskItem = ViewBindings.findChildViewById(rootView, R.id.v_task_item);
      if (vTaskItem == null) {
        break missingId;
      }

      id = R.id.vg_accept;
      ProgressButtonContainer vgAccept = ViewBindings.findChildViewById(rootView, R.id.vg_accept);
      if (vgAccept == null) {
        break missingId;
      }

      id = R.id.vg_loading;
      FrameLayout vgLoading = ViewBindings.findChildViewById(rootView, R.id.vg_loading);
      if (vgLoading == null) {
        break missingId;
      }

      // The root must really be a RegularTaskSuggestionView; inflating this layout with a
      // different root class would fail on this cast after every child was found.
      return new RegularTaskSuggestionViewBinding((RegularTaskSuggestionView) rootView,
          barrierContentTop, bgSuggestion, btnAccept, btnCloseSuggestion, btnReject, grLoading,
          grNoMoreSuggestions, grStatus, grSuggestion, ivStatus, pbLoading, spaceStatusLoading,
          spaceStatusTask, spaceStatusTop, tvStatus, vTaskItem, vgAccept, vgLoading);
    }
    // Converts the failing integer id into its resource name, for example one ending in
    // id/vg_loading, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
