/*
 * Wraps the skills-rating list-item layout, whose root is a ConstraintLayout, exposing an info
 * image, rating and title texts, and a plain View used as a link area. inflate builds the view
 * tree and delegates to bind, which looks up the four children in field order. bind calls the
 * private constructor only when all four are found, so any returned binding has every field set.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemAchievementsSkillsRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewInfo;

  @NonNull
  public final TextView textViewRating;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Typed as a plain View, so only base View methods such as click listeners are available on it
   * without a cast.
   */
  @NonNull
  public final View viewLinkArea;

  private ListItemAchievementsSkillsRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewInfo, @NonNull TextView textViewRating,
      @NonNull TextView textViewTitle, @NonNull View viewLinkArea) {
    this.rootView = rootView;
    this.imageViewInfo = imageViewInfo;
    this.textViewRating = textViewRating;
    this.textViewTitle = textViewTitle;
    this.viewLinkArea = viewLinkArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAchievementsSkillsRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAchievementsSkillsRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the root to parent on request; parent still
    // supplies layout params. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_item_achievements_skills_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAchievementsSkillsRatingBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups stop at the first null. Since id is reassigned before each one, a break
    // leaves the failing ID, e.g. R.id.textViewTitle when the title is missing, in which case
    // viewLinkArea is never searched.
    missingId: {
      id = R.id.imageViewInfo;
      ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewRating;
      TextView textViewRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewLinkArea;
      View viewLinkArea = ViewBindings.findChildViewById(rootView, id);
      if (viewLinkArea == null) {
        break missingId;
      }

      return new ListItemAchievementsSkillsRatingBinding((ConstraintLayout) rootView, imageViewInfo,
          textViewRating, textViewTitle, viewLinkArea);
    }
    // getResourceName turns the failing integer ID into its full resource name for the message,
    // e.g. "<package>:id/viewLinkArea".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
