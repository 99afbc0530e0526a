/*
 * Binds the notification transports layout, a ConstraintLayout root holding one FrameLayout
 * fragment container, to typed fields. The inflate methods produce the root and hand it to bind.
 * bind requires the container to exist and otherwise throws naming the missing id, so a binding is
 * only created when the container is found.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ActivityNotificationTransportsBinding {
  /**
   * The ConstraintLayout root is private and reached through getRoot(); the container is public so
   * fragments can be placed into it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout notificationTransportsFragmentContainer;

  private ActivityNotificationTransportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout notificationTransportsFragmentContainer) {
    this.rootView = rootView;
    this.notificationTransportsFragmentContainer = notificationTransportsFragmentContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationTransportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationTransportsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is attached separately below. A true
    // attachToParent requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_notification_transports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationTransportsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single required view, id is set before the lookup, so the break path always reports
    // notification_transports_fragment_container.
    missingId: {
      id = R.id.notification_transports_fragment_container;
      FrameLayout notificationTransportsFragmentContainer = ViewFinder.find(rootView, id);
      if (notificationTransportsFragmentContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new ActivityNotificationTransportsBinding((ConstraintLayout) rootView, notificationTransportsFragmentContainer);
    }
    // The numeric id is turned into its resource name so the exception names the view that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
