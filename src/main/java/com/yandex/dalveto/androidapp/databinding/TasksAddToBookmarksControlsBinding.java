/*
 * Binds tasks_add_to_bookmarks_controls, a ConstraintLayout root with two MaterialButtons, one to
 * add to favourites and one to remove. inflate builds the layout detached, optionally attaches it,
 * and then bind resolves both buttons by ID. bind returns a complete binding or throws with the
 * name of the first missing ID. Both buttons are always held by the binding, whatever their
 * visibility.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class TasksAddToBookmarksControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addToFavourites;

  @NonNull
  public final MaterialButton removeFromFavourites;

  private TasksAddToBookmarksControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addToFavourites, @NonNull MaterialButton removeFromFavourites) {
    this.rootView = rootView;
    this.addToFavourites = addToFavourites;
    this.removeFromFavourites = removeFromFavourites;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksAddToBookmarksControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksAddToBookmarksControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root correct layout params but leaves
    // attaching to addView, so bind receives the ConstraintLayout root.
    View root = inflater.inflate(R.layout.tasks_add_to_bookmarks_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksAddToBookmarksControlsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out lands at the error holding the failing ID.
    // add_to_favourites is checked first, so if both buttons are missing only it is named.
    missingId: {
      id = R.id.add_to_favourites;
      MaterialButton addToFavourites = (MaterialButton) ViewFinder.findChildViewById(rootView, id);
      if (addToFavourites == null) {
        break missingId;
      }

      id = R.id.remove_from_favourites;
      MaterialButton removeFromFavourites =
          (MaterialButton) ViewFinder.findChildViewById(rootView, id);
      if (removeFromFavourites == null) {
        break missingId;
      }

      // The root is cast only after both buttons are found; a root other than ConstraintLayout
      // throws ClassCastException here.
      return new TasksAddToBookmarksControlsBinding((ConstraintLayout) rootView, addToFavourites,
          removeFromFavourites);
    }
    // Turns the failing numeric ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
