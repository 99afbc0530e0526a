/*
 * Holds typed references to the views of the card_announcement layout, whose root is a CardView.
 * Both inflate methods inflate that layout and hand the new root to bind. bind can also wrap a
 * view that was inflated elsewhere. It looks up each required child by ID, and the first one it
 * cannot find makes it throw a NullPointerException that names that ID's resource. So an instance
 * only exists once every lookup has succeeded.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class CardAnnouncementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button actionButtonPrimaryStyle;

  @NonNull
  public final Button actionButtonSecondaryStyle;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView root;

  @NonNull
  public final TextView title;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Private, so bind is the only way an instance is made, and only after every child has been
   * found.
   */
  private CardAnnouncementBinding(@NonNull CardView rootView,
      @NonNull Button actionButtonPrimaryStyle, @NonNull Button actionButtonSecondaryStyle,
      @NonNull TextView description, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineEnd, @NonNull ImageView icon, @NonNull CardView root,
      @NonNull TextView title, @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.actionButtonPrimaryStyle = actionButtonPrimaryStyle;
    this.actionButtonSecondaryStyle = actionButtonSecondaryStyle;
    this.description = description;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.icon = icon;
    this.root = root;
    this.title = title;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the card's layout_* attributes have no parent
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout_* attributes become LayoutParams of the parent's type.
    // attachToRoot is false, so inflate returns the card itself rather than parent, and any
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.card_announcement, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAnnouncementBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so that a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found. Only reaching the return inside the block means that all eight children were
    // present.
    missingId: {
      id = R.id.action_button_primary_style;
      Button actionButtonPrimaryStyle = ViewFinder.findChildViewById(rootView, id);
      if (actionButtonPrimaryStyle == null) {
        break missingId;
      }

      id = R.id.action_button_secondary_style;
      Button actionButtonSecondaryStyle = ViewFinder.findChildViewById(rootView, id);
      if (actionButtonSecondaryStyle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewFinder.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guidelineBegin;
      Guideline guidelineBegin = ViewFinder.findChildViewById(rootView, id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewFinder.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits between the icon and title lookups. If the root is not a CardView, a
      // ClassCastException is thrown here instead of the missing-ID error, and title and
      // topBarrier are never checked.
      CardView root = (CardView) rootView;

      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = ViewFinder.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      return new CardAnnouncementBinding(root, actionButtonPrimaryStyle,
          actionButtonSecondaryStyle, description, guidelineBegin, guidelineEnd, icon,
          root, title, topBarrier);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message; for example, a missing title gives a name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
