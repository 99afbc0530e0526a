/*
 * Binds an empty-state warning block for available tasks: a LinearLayout root with title and
 * description TextViews and primary and secondary Buttons. inflate loads
 * available_tasks_warning_empty_state and delegates to bind. bind looks up the four children in
 * the order description, primaryButton, secondaryButton, title, and builds the binding only if all
 * exist. An absent child stops binding with a NullPointerException naming the first missing id in
 * that order.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class AvailableTasksWarningEmptyStateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances exist only after bind has resolved all four children.
   */
  private AvailableTasksWarningEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableTasksWarningEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableTasksWarningEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true; a null
    // parent in that case throws in addView.
    View root = inflater.inflate(R.layout.available_tasks_warning_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableTasksWarningEmptyStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The first failed lookup breaks out at once; if both description and title are missing,
      // only description is reported.
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      // A view with this id that is not a Button makes the cast throw ClassCastException instead
      // of the missing-view error.
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new AvailableTasksWarningEmptyStateBinding((LinearLayout) rootView, description,
          primaryButton, secondaryButton, title);
    }
    // Reached only by a break; the stored id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
