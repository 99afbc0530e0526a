/*
 * Binds the contact-us layout, a LinearLayout root holding one FrameLayout container, to typed
 * fields. inflate hands the inflated root to bind, which requires the container to be present and
 * otherwise throws with its resource name.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ActivityContactUsBinding {
  /**
   * The root is kept private and reached through getRoot(); only the FrameLayout container is
   * exposed directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, with attaching done manually below. If attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only one view is required, so the block either returns at the first lookup or breaks with id
    // already set to R.id.container.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewFinder.find(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ActivityContactUsBinding((LinearLayout) rootView, container);
    }
    // The id is converted to its resource name so the exception message identifies the missing
    // container by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
