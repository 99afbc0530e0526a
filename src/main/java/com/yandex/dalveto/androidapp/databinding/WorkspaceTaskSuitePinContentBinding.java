/*
 * Wraps the workspace_task_suite_pin_content layout, whose top-level view is a LinearLayout. bind
 * looks up four children by id, takes contentLayout to be the root itself, and passes all five to
 * the private constructor; either inflate overload ends in bind. A missing child stops binding
 * with a NullPointerException naming its id.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.tasks.common.views.SelfhiddingTextView;

import views.ViewFinder;

public final class WorkspaceTaskSuitePinContentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clocksIndicator;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Kept as a plain View: bind does not cast it, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View dummyRewardRange;

  @NonNull
  public final SelfhiddingTextView rewardRange;

  @NonNull
  public final SelfhiddingTextView title;

  private WorkspaceTaskSuitePinContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clocksIndicator, @NonNull LinearLayout contentLayout,
      @NonNull View dummyRewardRange, @NonNull SelfhiddingTextView rewardRange,
      @NonNull SelfhiddingTextView title) {
    this.rootView = rootView;
    this.clocksIndicator = clocksIndicator;
    this.contentLayout = contentLayout;
    this.dummyRewardRange = dummyRewardRange;
    this.rewardRange = rewardRange;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceTaskSuitePinContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceTaskSuitePinContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workspace_task_suite_pin_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceTaskSuitePinContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clocks_indicator;
      ImageView clocksIndicator = (ImageView) ViewFinder.findView(rootView, id);
      if (clocksIndicator == null) {
        break missingId;
      }

      // The root is reused as contentLayout without a lookup, so id still holds
      // R.id.clocks_indicator here. A root that is not a LinearLayout throws ClassCastException at
      // this point, after only the clocks lookup has run.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.dummy_reward_range;
      View dummyRewardRange = ViewFinder.findView(rootView, id);
      if (dummyRewardRange == null) {
        break missingId;
      }

      id = R.id.reward_range;
      SelfhiddingTextView rewardRange = (SelfhiddingTextView) ViewFinder.findView(rootView, id);
      if (rewardRange == null) {
        break missingId;
      }

      // Both rewardRange and title are cast to SelfhiddingTextView, so a view of another class
      // under either id throws ClassCastException rather than breaking out.
      id = R.id.title;
      SelfhiddingTextView title = (SelfhiddingTextView) ViewFinder.findView(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WorkspaceTaskSuitePinContentBinding((LinearLayout) rootView, clocksIndicator,
          contentLayout, dummyRewardRange, rewardRange, title);
    }
    // This line is reached only by a break, and id names whichever of the four lookups returned
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
