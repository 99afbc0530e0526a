/*
 * Binds the preference_disabled_push layout and exposes a CardView, an inner ConstraintLayout
 * called content, description and title TextViews, and the openNotificationSettings Button. bind
 * finds the five children by id and builds the binding only when all are present. The first
 * missing one ends the search with a NullPointerException carrying its resource name. Both inflate
 * overloads go through bind.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class PreferenceDisabledPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * A ConstraintLayout child that is separate from the root; it is looked up by id rather than
   * taken from the root cast.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button openNotificationSettings;

  @NonNull
  public final TextView title;

  private PreferenceDisabledPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout content,
      @NonNull TextView description, @NonNull Button openNotificationSettings,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.content = content;
    this.description = description;
    this.openNotificationSettings = openNotificationSettings;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceDisabledPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceDisabledPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only shapes the layout params, and
    // addView below does the attach, which fails on a null parent.
    View root = inflater.inflate(R.layout.preference_disabled_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceDisabledPushBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching, so a break carries the missing id to the error
    // code after the block; card_view is checked first and title last.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.openNotificationSettings;
      Button openNotificationSettings = ViewBindings.findChildViewById(rootView, R.id.openNotificationSettings);
      if (openNotificationSettings == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Only reached after all five views were found; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new PreferenceDisabledPushBinding((ConstraintLayout) rootView, cardView, content,
          description, openNotificationSettings, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
