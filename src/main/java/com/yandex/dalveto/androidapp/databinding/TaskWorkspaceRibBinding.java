/*
 * Binds task_workspace_rib, a layout consisting only of a WorkspaceWebView. bind checks for null
 * and casts. The root and the webView field are the same object, so there is nothing to look up by
 * ID and no missing-view error path.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceWebView;

public final class TaskWorkspaceRibBinding implements ViewBinding {
  @NonNull
  private final WorkspaceWebView rootView;

  @NonNull
  public final WorkspaceWebView webView;

  private TaskWorkspaceRibBinding(@NonNull WorkspaceWebView rootView,
      @NonNull WorkspaceWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WorkspaceWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskWorkspaceRibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskWorkspaceRibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view; addView below attaches it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.task_workspace_rib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskWorkspaceRibBinding bind(@NonNull View rootView) {
    // Rejects null before the cast with a NullPointerException naming rootView; a root of another
    // type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WorkspaceWebView webView = (WorkspaceWebView) rootView;
    return new TaskWorkspaceRibBinding((WorkspaceWebView) rootView, webView);
  }
}
