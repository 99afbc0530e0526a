/*
 * Wraps the workspace_webview_activity layout, rooted in a CoordinatorLayout, and exposes its
 * toolbar, a WebView of the class from the workspace view package, and a ProgressBar. inflate
 * builds the tree, and bind resolves the three views by id in that order, throwing a
 * NullPointerException with the resource name of the first one missing.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebView;

import views.ViewFinder;

public final class WorkspaceWebviewActivityBinding {
  /**
   * The top-level CoordinatorLayout. bind casts to it only after all three lookups succeed, so a
   * wrong root type shows up as ClassCastException rather than as a missing-id error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewProgress;

  private WorkspaceWebviewActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar, @NonNull WebView webview, @NonNull ProgressBar webviewProgress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webview = webview;
    this.webviewProgress = webviewProgress;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workspace_webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceWebviewActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      // Cast to the imported workspace WebView type, so a view of another class under this id
      // throws ClassCastException.
      WebView webview = (WebView) ViewFinder.findView(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      ProgressBar webviewProgress = (ProgressBar) ViewFinder.findView(rootView, id);
      if (webviewProgress == null) {
        break missingId;
      }

      return new WorkspaceWebviewActivityBinding((CoordinatorLayout) rootView, toolbar, webview,
          webviewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
