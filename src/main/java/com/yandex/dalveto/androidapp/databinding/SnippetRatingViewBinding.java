/*
 * Binds a layout whose root view is itself a RatingView, so there are no child lookups. inflate
 * builds the view, and bind casts it and stores the same object as both the root and the rating
 * field.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.tasks.common.views.RatingView;

public final class SnippetRatingViewBinding {
  @NonNull
  private final RatingView rootView;

  @NonNull
  public final RatingView rating;

  private SnippetRatingViewBinding(@NonNull RatingView rootView, @NonNull RatingView rating) {
    this.rootView = rootView;
    this.rating = rating;
  }

  @NonNull
  public RatingView getRoot() {
    return rootView;
  }

  @NonNull
  public static SnippetRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnippetRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snippet_rating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnippetRatingViewBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null from a caller reaches this point and is rejected
    // here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    RatingView rating = (RatingView) rootView;

    return new SnippetRatingViewBinding((RatingView) rootView, rating);
  }
}
