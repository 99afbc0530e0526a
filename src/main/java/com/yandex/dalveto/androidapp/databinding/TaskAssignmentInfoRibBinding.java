/*
 * Wraps the task_assignment_info_rib layout, whose root is an InfoView, in an object holding
 * direct references to its reward, timer and title text views, its divider and the root itself.
 * Both inflate overloads build the view tree and pass the inflated root to bind. bind resolves
 * each child by ID once, so callers never search the hierarchy again. bind either returns a fully
 * populated binding or throws, so every public field is set after construction.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.info.InfoView;

import views.ViewFinder;

public final class TaskAssignmentInfoRibBinding implements ViewBinding {
  @NonNull
  private final InfoView rootView;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as the one getRoot returns, exposed under the layout's ID-based name.
   */
  @NonNull
  public final InfoView vAssignmentInfo;

  @NonNull
  public final View vDivider;

  private TaskAssignmentInfoRibBinding(@NonNull InfoView rootView, @NonNull TextView tvReward,
      @NonNull TextView tvTimer, @NonNull TextView tvTitle, @NonNull InfoView vAssignmentInfo,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvReward = tvReward;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.vAssignmentInfo = vAssignmentInfo;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public InfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskAssignmentInfoRibBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no layout params from a container; the caller must
    // attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskAssignmentInfoRibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while still
    // returning the layout root. The separate addView attaches it only when asked, so bind always
    // receives the layout root, never the parent.
    View root = inflater.inflate(R.layout.task_assignment_info_rib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskAssignmentInfoRibBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up, so breaking out of this block lets the
    // code after it name exactly which view was missing. Lookups run in a fixed order, so if
    // several views are absent only the first is reported, with tv_reward checked before tv_timer
    // and so on.
    missingId: {
      id = R.id.tv_reward;
      TextView tvReward = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is the assignment info view, so there is no lookup here; this cast throws
      // ClassCastException if the layout root is not an InfoView.
      InfoView vAssignmentInfo = (InfoView) rootView;

      id = R.id.v_divider;
      View vDivider = ViewFinder.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new TaskAssignmentInfoRibBinding((InfoView) rootView, tvReward, tvTimer, tvTitle,
          vAssignmentInfo, vDivider);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
