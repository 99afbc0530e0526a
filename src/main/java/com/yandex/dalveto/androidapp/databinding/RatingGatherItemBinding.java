/*
 * Binds one rating_gather_item row: a ConstraintLayout root with a rating bar and a text. Besides
 * standalone inflate, RatingGatherDialogBinding calls bind on each of its four row views, so any
 * view handed to bind here must be such a row.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.RatingBar;

import views.ViewFinder;

public final class RatingGatherItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contsraint;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingText;

  private RatingGatherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contsraint, @NonNull RatingBar ratingBar,
      @NonNull TextView ratingText) {
    this.rootView = rootView;
    this.contsraint = contsraint;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingGatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingGatherItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand hands bind the row root. A null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.rating_gather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingGatherItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contsraint is the root itself, not a child found by id, so it needs no null check, and the
      // contsraint field and getRoot() return the same object. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout contsraint_ = (ConstraintLayout) rootView;

      // rating_bar is checked before rating_text, so when both are absent the message names
      // R.id.rating_bar.
      id = R.id.rating_bar;
      // The cast targets the app's own com.yandex.dalveto.androidapp.common.RatingBar, not
      // android.widget.RatingBar.
      RatingBar ratingBar = (RatingBar) ViewFinder.find(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = (TextView) ViewFinder.find(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      return new RatingGatherItemBinding((ConstraintLayout) rootView, contsraint_, ratingBar,
          ratingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
