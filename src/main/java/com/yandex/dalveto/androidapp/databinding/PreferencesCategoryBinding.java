/*
 * Binds the preferences_category layout, whose root is a PreferenceCategory, and exposes its
 * highlight dot image and title text. Callers either inflate a new copy or call bind on an
 * existing root. Both routes end in bind, which checks highlightDot before title and stops at the
 * first one missing.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.settings.PreferenceCategory;

import views.ViewFinder;

public final class PreferencesCategoryBinding {
  @NonNull
  private final PreferenceCategory rootView;

  @NonNull
  public final ImageView highlightDot;

  @NonNull
  public final TextView title;

  private PreferencesCategoryBinding(@NonNull PreferenceCategory rootView,
      @NonNull ImageView highlightDot, @NonNull TextView title) {
    this.rootView = rootView;
    this.highlightDot = highlightDot;
    this.title = title;
  }

  @NonNull
  public PreferenceCategory getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferencesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent shape the root's layout params. Attaching
    // then happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.preferences_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencesCategoryBinding bind(@NonNull View rootView) {
    // Tracks the id being checked so that leaving the labeled block reports it. If highlightDot is
    // absent, title is never looked up and the message names R.id.highlightDot.
    int id;
    missingId: {
      id = R.id.highlightDot;
      ImageView highlightDot = (ImageView) ViewFinder.find(rootView, id);
      if (highlightDot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewFinder.find(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a PreferenceCategory, otherwise this cast throws ClassCastException.
      return new PreferencesCategoryBinding((PreferenceCategory) rootView, highlightDot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
