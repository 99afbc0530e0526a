/*
 * Holds typed references to the settings button and the title and description texts of the
 * item_notification_access layout, which has a FrameLayout root. inflate produces the view, and
 * bind resolves the three children by ID in the order button, description, title before
 * constructing the holder. A null lookup sends control out of the labelled block to an exception
 * carrying the resource name of that ID.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ItemNotificationAccessBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind casts this to Button, so the view under buttonSettings must be a Button or a subclass of
   * it.
   */
  @NonNull
  public final Button buttonSettings;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private ItemNotificationAccessBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonSettings, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonSettings = buttonSettings;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationAccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationAccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If the button is found but textViewDescription is not, the break leaves id at
    // R.id.textViewDescription and that name goes into the message.
    missingId: {
      id = R.id.buttonSettings;
      Button buttonSettings = (Button) ViewFinder.find(rootView, R.id.buttonSettings);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = (TextView) ViewFinder.find(rootView, R.id.textViewDescription);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) ViewFinder.find(rootView, R.id.textViewTitle);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemNotificationAccessBinding((FrameLayout) rootView, buttonSettings,
          textViewDescription, textViewTitle);
    }
    // If the ID itself is unknown to the resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
