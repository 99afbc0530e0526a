/*
 * Binds the debug notifications screen, a CoordinatorLayout holding a toolbar and a text view
 * named for a stack trace. Callers inflate it through either overload, which passes the new view
 * to bind, or call bind on an existing view. bind requires both children and throws a
 * NullPointerException naming the first missing ID.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class DebugNotificationsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView debugStackTraceTextView;

  @NonNull
  public final Toolbar toolbar;

  private DebugNotificationsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView debugStackTraceTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.debugStackTraceTextView = debugStackTraceTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugNotificationsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugNotificationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, and addView runs only when attachToParent is true, in which case parent
    // must not be null.
    View root = inflater.inflate(R.layout.debug_notifications_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugNotificationsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text view is looked up before the toolbar, so when both are absent the error names the
      // text view's ID.
      id = R.id.debug_stack_trace_text_view;
      TextView debugStackTraceTextView = (TextView) ViewFinder.find(rootView, R.id.debug_stack_trace_text_view);
      if (debugStackTraceTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the AndroidX Toolbar, so a view with this ID of any other toolbar class fails the
      // cast with ClassCastException.
      Toolbar toolbar = (Toolbar) ViewFinder.find(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a CoordinatorLayout.
      return new DebugNotificationsActivityBinding((CoordinatorLayout) rootView,
          debugStackTraceTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
