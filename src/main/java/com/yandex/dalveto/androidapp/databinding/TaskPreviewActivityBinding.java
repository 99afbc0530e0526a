/*
 * Binds task_preview_activity, a LinearLayout root holding scroll content, details and reserved
 * sections, two loading views, a controls container and an included navigation bar. bind looks up
 * ten views and one included layout by ID in declaration order. It stops at the first missing ID
 * and throws with that resource name. The included toolbar is not exposed as a raw view: bind
 * wraps it in its own NavigationBarLayoutBinding, so its children are reached through that nested
 * binding.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.tasks.control.ControlsContainer;

import views.ViewFinder;

public final class TaskPreviewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ControlsContainer controlsContainer;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Distinct from loading below; bind requires both IDs to be present or it throws.
   */
  @NonNull
  public final LoadingView initLoading;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final LinearLayout reservedInfo;

  @NonNull
  public final LinearLayout reservedLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout taskInfo;

  @NonNull
  public final FrameLayout taskPreviewContent;

  /**
   * A nested binding for the included navigation bar, not the toolbar view itself; its root is the
   * view found under R.id.toolbar.
   */
  @NonNull
  public final NavigationBarLayoutBinding toolbar;

  private TaskPreviewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull ControlsContainer controlsContainer,
      @NonNull LinearLayout detailsLayout, @NonNull LoadingView initLoading,
      @NonNull LoadingView loading, @NonNull LinearLayout reservedInfo,
      @NonNull LinearLayout reservedLayout, @NonNull ScrollView scrollView,
      @NonNull LinearLayout taskInfo, @NonNull FrameLayout taskPreviewContent,
      @NonNull NavigationBarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.controlsContainer = controlsContainer;
    this.detailsLayout = detailsLayout;
    this.initLoading = initLoading;
    this.loading = loading;
    this.reservedInfo = reservedInfo;
    this.reservedLayout = reservedLayout;
    this.scrollView = scrollView;
    this.taskInfo = taskInfo;
    this.taskPreviewContent = taskPreviewContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so it can supply layout params; attachToRoot false keeps the
    // returned view as the LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.task_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskPreviewActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of this labeled block leaves it pointing
    // at the view that was not found. The error after the block reports that ID, and the lookups
    // that follow it are skipped.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.controls_container;
      ControlsContainer controlsContainer =
          (ControlsContainer) ViewFinder.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.init_loading;
      LoadingView initLoading = (LoadingView) ViewFinder.findChildViewById(rootView, id);
      if (initLoading == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = (LoadingView) ViewFinder.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.reserved_info;
      LinearLayout reservedInfo = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (reservedInfo == null) {
        break missingId;
      }

      id = R.id.reserved_layout;
      LinearLayout reservedLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (reservedLayout == null) {
        break missingId;
      }

      // This resource ID is scrollView rather than snake case, so renaming it in the layout means
      // changing this reference too.
      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.task_info;
      LinearLayout taskInfo = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (taskInfo == null) {
        break missingId;
      }

      id = R.id.task_preview_content;
      FrameLayout taskPreviewContent = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (taskPreviewContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is the root of an included layout; its concrete type is
      // handled by NavigationBarLayoutBinding.bind below.
      View toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure inside the navigation bar's own lookups surfaces from
      // NavigationBarLayoutBinding.bind, not through this method's missingId path.
      NavigationBarLayoutBinding binding_toolbar = NavigationBarLayoutBinding.bind(toolbar);

      return new TaskPreviewActivityBinding((LinearLayout) rootView, contentContainer,
          controlsContainer, detailsLayout, initLoading, loading, reservedInfo, reservedLayout,
          scrollView, taskInfo, taskPreviewContent, binding_toolbar);
    }
    // Converts the failing numeric ID into its package:type/entry name so the exception identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
