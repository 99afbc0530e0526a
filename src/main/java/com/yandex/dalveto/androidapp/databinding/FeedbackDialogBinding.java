/*
 * Binds the feedback_dialog layout: a ConstraintLayout root holding titles and hints, a rating
 * bar, positive and negative sections, a loading view, a scroll view and two buttons. Each inflate
 * overload inflates the layout unattached, attaches it if asked, then calls bind. bind runs
 * fourteen lookups by ID in a fixed order and stops at the first one that fails, throwing with
 * that ID's resource name. The root is never looked up; it is cast and exposed both through
 * getRoot and as the root field.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.RatingBar;
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackTilesView;

public final class FeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alternativeHint;

  @NonNull
  public final TextView alternativeTitle;

  /**
   * A ConstraintLayout Barrier is still a view with an ID, so bind requires it to exist in the
   * layout like any visible child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final FeedbackTilesView negativeLayout;

  @NonNull
  public final ConstraintLayout positiveLayout;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * root is the same object as rootView; bind assigns it from the cast root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button send;

  @NonNull
  public final Button sendToPlay;

  @NonNull
  public final TextView title;

  private FeedbackDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alternativeHint,
      @NonNull TextView alternativeTitle, @NonNull Barrier barrier, @NonNull CardView cardView,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView hint, @NonNull LoadingView loading,
      @NonNull FeedbackTilesView negativeLayout, @NonNull ConstraintLayout positiveLayout,
      @NonNull RatingBar ratingBar, @NonNull ConstraintLayout root, @NonNull ScrollView scrollView,
      @NonNull Button send, @NonNull Button sendToPlay, @NonNull TextView title) {
    this.rootView = rootView;
    this.alternativeHint = alternativeHint;
    this.alternativeTitle = alternativeTitle;
    this.barrier = barrier;
    this.cardView = cardView;
    this.contentContainer = contentContainer;
    this.hint = hint;
    this.loading = loading;
    this.negativeLayout = negativeLayout;
    this.positiveLayout = positiveLayout;
    this.ratingBar = ratingBar;
    this.root = root;
    this.scrollView = scrollView;
    this.send = send;
    this.sendToPlay = sendToPlay;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent skips parent layout params and returns the dialog content detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached even when parent is given, so the parent's layout params apply without
    // attaching; the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported: if both alternativeHint and title are
      // missing, only alternativeHint appears in the exception.
      TextView alternativeHint = ViewBindings.findChildViewById(rootView, R.id.alternativeHint);
      if (alternativeHint == null) {
        id = R.id.alternativeHint;
        break missingId;
      }
      TextView alternativeTitle = ViewBindings.findChildViewById(rootView, R.id.alternativeTitle);
      if (alternativeTitle == null) {
        id = R.id.alternativeTitle;
        break missingId;
      }
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        id = R.id.barrier;
        break missingId;
      }
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
      if (cardView == null) {
        id = R.id.cardView;
        break missingId;
      }
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.contentContainer);
      if (contentContainer == null) {
        id = R.id.contentContainer;
        break missingId;
      }
      TextView hint = ViewBindings.findChildViewById(rootView, R.id.hint);
      if (hint == null) {
        id = R.id.hint;
        break missingId;
      }
      LoadingView loading = ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }
      FeedbackTilesView negativeLayout = ViewBindings.findChildViewById(rootView, R.id.negativeLayout);
      if (negativeLayout == null) {
        id = R.id.negativeLayout;
        break missingId;
      }
      ConstraintLayout positiveLayout = ViewBindings.findChildViewById(rootView, R.id.positiveLayout);
      if (positiveLayout == null) {
        id = R.id.positiveLayout;
        break missingId;
      }
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.ratingBar);
      if (ratingBar == null) {
        id = R.id.ratingBar;
        break missingId;
      }
      // The root is taken by cast, not by lookup, so it can never be the missing view; a root that
      // is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout root = (ConstraintLayout) rootView;

      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        id = R.id.scrollView;
        break missingId;
      }
      Button send = ViewBindings.findChildViewById(rootView, R.id.send);
      if (send == null) {
        id = R.id.send;
        break missingId;
      }
      Button sendToPlay = ViewBindings.findChildViewById(rootView, R.id.sendToPlay);
      if (sendToPlay == null) {
        id = R.id.sendToPlay;
        break missingId;
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // Reached only when all fourteen lookups succeed, so every field the constructor receives is
      // non-null.
      return new FeedbackDialogBinding((ConstraintLayout) rootView, alternativeHint,
          alternativeTitle, barrier, cardView, contentContainer, hint, loading, negativeLayout,
          positiveLayout, ratingBar, root, scrollView, send, sendToPlay, title);
    }
    // The numeric ID becomes its full resource name, such as one ending in id/sendToPlay, so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
