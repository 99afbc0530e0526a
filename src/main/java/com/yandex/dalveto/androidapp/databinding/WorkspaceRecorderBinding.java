/*
 * Wraps the workspace_recorder layout. Either inflate overload inflates it and hands the root to
 * bind, which resolves eleven required children by id and passes them to the private constructor.
 * Callers get direct fields for the views named for start, stop, reset, save and close, the timer
 * and size texts, the stats and finish containers, and a LoadingView. bind throws on the first
 * missing id, so every field of an instance is set, and nothing changes after construction.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class WorkspaceRecorderBinding {
  /**
   * The top-level RelativeLayout; bind casts the given view to it only after all eleven lookups
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout recorderClose;

  /**
   * Declared as a LinearLayout, unlike the other *_btn fields, which are Button, and bind casts
   * the found view accordingly.
   */
  @NonNull
  public final LinearLayout recorderCloseBtn;

  @NonNull
  public final RelativeLayout recorderFinishControls;

  @NonNull
  public final Button recorderResetBtn;

  @NonNull
  public final Button recorderSaveBtn;

  @NonNull
  public final TextView recorderSize;

  @NonNull
  public final Button recorderStartBtn;

  @NonNull
  public final LinearLayout recorderStats;

  @NonNull
  public final Button recorderStopBtn;

  @NonNull
  public final TextView recorderTimer;

  /**
   * Private, and bind is its only caller, so each argument has already passed its null check.
   */
  private WorkspaceRecorderBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView loadingView, @NonNull LinearLayout recorderClose,
      @NonNull LinearLayout recorderCloseBtn, @NonNull RelativeLayout recorderFinishControls,
      @NonNull Button recorderResetBtn, @NonNull Button recorderSaveBtn,
      @NonNull TextView recorderSize, @NonNull Button recorderStartBtn,
      @NonNull LinearLayout recorderStats, @NonNull Button recorderStopBtn,
      @NonNull TextView recorderTimer) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recorderClose = recorderClose;
    this.recorderCloseBtn = recorderCloseBtn;
    this.recorderFinishControls = recorderFinishControls;
    this.recorderResetBtn = recorderResetBtn;
    this.recorderSaveBtn = recorderSaveBtn;
    this.recorderSize = recorderSize;
    this.recorderStartBtn = recorderStartBtn;
    this.recorderStats = recorderStats;
    this.recorderStopBtn = recorderStopBtn;
    this.recorderTimer = recorderTimer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceRecorderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.workspace_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the workspace_recorder root, a RelativeLayout. A root of another type shows
   * up as ClassCastException at construction, while a missing child shows up as the
   * NullPointerException below.
   */
  @NonNull
  public static WorkspaceRecorderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failing lookup and skips the constructor.
    // Lookups run top to bottom, so if both recorder_size and recorder_timer are absent, the
    // message names recorder_size.
    missingId: {
      id = R.id.loading_view;
      // The cast also checks type: a view found under the right id but of another class throws
      // ClassCastException instead of reaching the break.
      LoadingView loadingView = (LoadingView) ViewFinder.findView(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recorder_close;
      LinearLayout recorderClose = (LinearLayout) ViewFinder.findView(rootView, id);
      if (recorderClose == null) {
        break missingId;
      }

      id = R.id.recorder_close_btn;
      LinearLayout recorderCloseBtn = (LinearLayout) ViewFinder.findView(rootView, id);
      if (recorderCloseBtn == null) {
        break missingId;
      }

      id = R.id.recorder_finish_controls;
      RelativeLayout recorderFinishControls = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (recorderFinishControls == null) {
        break missingId;
      }

      id = R.id.recorder_reset_btn;
      Button recorderResetBtn = (Button) ViewFinder.findView(rootView, id);
      if (recorderResetBtn == null) {
        break missingId;
      }

      id = R.id.recorder_save_btn;
      Button recorderSaveBtn = (Button) ViewFinder.findView(rootView, id);
      if (recorderSaveBtn == null) {
        break missingId;
      }

      id = R.id.recorder_size;
      TextView recorderSize = (TextView) ViewFinder.findView(rootView, id);
      if (recorderSize == null) {
        break missingId;
      }

      id = R.id.recorder_start_btn;
      Button recorderStartBtn = (Button) ViewFinder.findView(rootView, id);
      if (recorderStartBtn == null) {
        break missingId;
      }

      id = R.id.recorder_stats;
      LinearLayout recorderStats = (LinearLayout) ViewFinder.findView(rootView, id);
      if (recorderStats == null) {
        break missingId;
      }

      id = R.id.recorder_stop_btn;
      Button recorderStopBtn = (Button) ViewFinder.findView(rootView, id);
      if (recorderStopBtn == null) {
        break missingId;
      }

      id = R.id.recorder_timer;
      TextView recorderTimer = (TextView) ViewFinder.findView(rootView, id);
      if (recorderTimer == null) {
        break missingId;
      }

      return new WorkspaceRecorderBinding((RelativeLayout) rootView, loadingView, recorderClose,
          recorderCloseBtn, recorderFinishControls, recorderResetBtn, recorderSaveBtn, recorderSize,
          recorderStartBtn, recorderStats, recorderStopBtn, recorderTimer);
    }
    // getResourceName converts the stored int id to its package:type/entry form so the message
    // names the view, for example ending in id/recorder_close when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
