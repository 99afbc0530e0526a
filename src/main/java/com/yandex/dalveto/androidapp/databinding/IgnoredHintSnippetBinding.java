/*
 * Inflates a card-shaped snippet with a description text and an "unignore" text view, rooted in a
 * CardView. inflate either leaves the card detached or adds it to the parent, then calls bind.
 * bind checks both children and throws a NullPointerException naming the first missing ID.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class IgnoredHintSnippetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView unignore;

  private IgnoredHintSnippetBinding(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull TextView unignore) {
    this.rootView = rootView;
    this.description = description;
    this.unignore = unignore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IgnoredHintSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IgnoredHintSnippetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ignored_hint_snippet, parent, false);
    // The card is attached only when asked; with attachToParent true and a null parent, addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgnoredHintSnippetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // description is checked before unignore, so when both are absent the message names
      // description.
      id = R.id.description;
      TextView description = (TextView) ViewFinder.find(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.unignore;
      TextView unignore = (TextView) ViewFinder.find(rootView, R.id.unignore);
      if (unignore == null) {
        break missingId;
      }

      // rootView must itself be the CardView; passing a container that merely holds the card fails
      // this cast.
      return new IgnoredHintSnippetBinding((CardView) rootView, description, unignore);
    }
    // getResourceName turns the integer ID into a readable resource name for the message. It
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
