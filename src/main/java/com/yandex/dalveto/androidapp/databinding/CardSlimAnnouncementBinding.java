/*
 * Holds typed references to the views of the card_slim_announcement layout, whose root is a
 * CardView. Inflating goes through bind, which looks up eleven children by ID in a fixed order and
 * then casts the root. The first child that is missing ends the search and throws a
 * NullPointerException that names its resource, so a holder is never built with a partial set of
 * views.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class CardSlimAnnouncementBinding implements ViewBinding {
  /**
   * Shared with root: bind hands the same CardView to both fields, and getRoot returns this one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Space bottomSpace;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast of their
   * own.
   */
  @NonNull
  public final View clickableArea;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Found by ID among the root's descendants, so it is a ConstraintLayout nested inside the card,
   * not the card itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView root;

  @NonNull
  public final TextView title;

  /**
   * Private; bind calls it once all eleven children and the root cast have succeeded.
   */
  private CardSlimAnnouncementBinding(@NonNull CardView rootView, @NonNull Barrier bottomBarrier,
      @NonNull Space bottomSpace, @NonNull View clickableArea, @NonNull ImageButton closeButton,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView description,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ImageView icon, @NonNull CardView root,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.bottomSpace = bottomSpace;
    this.clickableArea = clickableArea;
    this.closeButton = closeButton;
    this.constraintLayout = constraintLayout;
    this.description = description;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.icon = icon;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSlimAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the result is neither attached nor given LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSlimAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false means LayoutParams are built from the parent while
    // inflate still returns the card root. bind below needs that card, not parent.
    View root = inflater.inflate(R.layout.card_slim_announcement, parent, false);
    // With attachToParent true, a null parent fails at addView, so callers wanting attachment must
    // supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSlimAnnouncementBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so that a missing view can be named in the error.
    int id;
    // id always names the lookup in progress, so after a break it identifies the first missing
    // child. Children later in the order are not checked.
    missingId: {
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewFinder.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewFinder.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.clickable_area;
      View clickableArea = ViewFinder.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewFinder.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewFinder.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewFinder.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewFinder.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewFinder.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewFinder.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Cast after the icon lookup and before the title lookup. A root of another type throws
      // ClassCastException here, and the title lookup never runs.
      CardView root = (CardView) rootView;

      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardSlimAnnouncementBinding(root, bottomBarrier, bottomSpace,
          clickableArea, closeButton, constraintLayout, description, guidelineEnd, guidelineStart,
          guidelineTop, icon, root, title);
    }
    // Only runs after a break. For example, if closeButton is absent, the four earlier lookups
    // have passed and the message ends with the name of id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
