/*
 * Binds task_execution_rib, whose root is a TaskExecutionView, exposing the app bar, the toolbar,
 * a loading view and three frame containers for status, workspace and controls. inflate builds the
 * tree and bind resolves each required child by ID in a fixed order. bind either returns a
 * populated binding or throws on the first absent view. The root is exposed both through getRoot
 * and as taskExecutionView, and these are the same object.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionView;

import views.ViewFinder;

public final class TaskExecutionRibBinding implements ViewBinding {
  @NonNull
  private final TaskExecutionView rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FrameLayout controlsLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FrameLayout statusLayout;

  /**
   * Same object as rootView; the layout root carries this ID-based name.
   */
  @NonNull
  public final TaskExecutionView taskExecutionView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout workspaceLayout;

  private TaskExecutionRibBinding(@NonNull TaskExecutionView rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull FrameLayout controlsLayout,
      @NonNull LoadingView loadingView, @NonNull FrameLayout statusLayout,
      @NonNull TaskExecutionView taskExecutionView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout workspaceLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.controlsLayout = controlsLayout;
    this.loadingView = loadingView;
    this.statusLayout = statusLayout;
    this.taskExecutionView = taskExecutionView;
    this.toolbar = toolbar;
    this.workspaceLayout = workspaceLayout;
  }

  @Override
  @NonNull
  public TaskExecutionView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskExecutionRibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskExecutionRibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot false keeps the returned view as the
    // layout root. Attaching is a separate addView, so bind never sees the parent.
    View root = inflater.inflate(R.layout.task_execution_rib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskExecutionRibBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID of the lookup in progress, and any null result breaks out of this labeled
    // block with id still set, so the message below names that ID. For example, if appbar_layout
    // and controls_layout are found but loading_view is not, the exception names loading_view and
    // the later lookups never run.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewFinder.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.controls_layout;
      FrameLayout controlsLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) ViewFinder.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      FrameLayout statusLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The root needs no lookup, so nothing can break out here; a root that is not a
      // TaskExecutionView fails this cast with ClassCastException.
      TaskExecutionView taskExecutionView = (TaskExecutionView) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.workspace_layout;
      FrameLayout workspaceLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (workspaceLayout == null) {
        break missingId;
      }

      return new TaskExecutionRibBinding((TaskExecutionView) rootView, appbarLayout, controlsLayout,
          loadingView, statusLayout, taskExecutionView, toolbar, workspaceLayout);
    }
    // Resolves the numeric ID to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
