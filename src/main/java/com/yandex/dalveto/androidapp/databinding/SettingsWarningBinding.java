/*
 * Binds the settings_warning layout: a ConstraintLayout holding a title with its icon, a
 * description, a support button and two guidelines. inflate creates the tree and passes it to
 * bind. bind resolves the six ids in order and builds the holder when all are found. Otherwise it
 * stops at the first gap and throws a NullPointerException with that id's resource name. All
 * fields are final and refer to views inside the single root returned by getRoot.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other field; the holder cannot be built unless this text view exists in
   * the inflated tree.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final Button writeToSupport;

  private SettingsWarningBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineEnd, @NonNull TextView title,
      @NonNull ImageView titleIcon, @NonNull Button writeToSupport) {
    this.rootView = rootView;
    this.description = description;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.title = title;
    this.titleIcon = titleIcon;
    this.writeToSupport = writeToSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsWarningBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives correct layout params while returning the layout's
    // own root, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.settings_warning, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsWarningBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of lookups fixes which id is reported: with title and writeToSupport both missing,
    // only title is named, because the break comes first.
    missingId: {
      id = R.id.description;
      // The search covers rootView's descendants, so ids shared with other settings layouts
      // resolve only within this tree.
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.guidelineBegin;
      Guideline guidelineBegin = ViewBindings.findChildViewById(rootView, R.id.guidelineBegin);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guidelineEnd);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      // ImageView is the declared type, so the view carrying this id is assigned and used as an
      // ImageView.
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, R.id.titleIcon);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.writeToSupport;
      Button writeToSupport = ViewBindings.findChildViewById(rootView, R.id.writeToSupport);
      if (writeToSupport == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, even after
      // all children resolve.
      return new SettingsWarningBinding((ConstraintLayout) rootView, description, guidelineBegin,
          guidelineEnd, title, titleIcon, writeToSupport);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
