/*
 * Binds the expand_button layout: a FrameLayout root that also serves as taskContent, and a
 * show_more_button found inside it by ID. Both inflate overloads end in bind, which throws, naming
 * the ID, if the button is absent.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class ExpandButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button showMoreButton;

  /**
   * taskContent is the root FrameLayout itself, not a separate child, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout taskContent;

  private ExpandButtonBinding(@NonNull FrameLayout rootView, @NonNull Button showMoreButton,
      @NonNull FrameLayout taskContent) {
    this.rootView = rootView;
    this.showMoreButton = showMoreButton;
    this.taskContent = taskContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added by hand below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.expand_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // show_more_button is the only lookup; if it is missing, control skips the constructor and
      // goes to the error path.
      Button showMoreButton = ViewBindings.findChildViewById(rootView, R.id.show_more_button);
      if (showMoreButton == null) {
        id = R.id.show_more_button;
        break missingId;
      }
      // No lookup is needed for taskContent because it is the root; a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout taskContent = (FrameLayout) rootView;

      return new ExpandButtonBinding((FrameLayout) rootView, showMoreButton, taskContent);
    }
    // The numeric ID becomes its full resource name, such as one ending in id/show_more_button,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
