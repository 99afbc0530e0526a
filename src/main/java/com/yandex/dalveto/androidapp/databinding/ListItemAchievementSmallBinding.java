/*
 * Wraps the small achievement list-item layout, whose root is a ConstraintLayout, exposing an
 * image and a name text. inflate creates the view and passes it to bind, which resolves both
 * children by ID before building the binding. A missing child makes bind throw
 * NullPointerException naming that ID, so each returned instance holds two non-null views.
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

public final class ListItemAchievementSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView achievementImage;

  @NonNull
  public final TextView achievementName;

  private ListItemAchievementSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView achievementImage, @NonNull TextView achievementName) {
    this.rootView = rootView;
    this.achievementImage = achievementImage;
    this.achievementName = achievementName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAchievementSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAchievementSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent to inflate only for layout params, with attach false; the root is added to
    // parent here only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_achievement_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAchievementSmallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then name; id holds the ID being searched. A break therefore
    // reports, for example, R.id.achievementImage without trying achievementName.
    missingId: {
      id = R.id.achievementImage;
      ImageView achievementImage = ViewBindings.findChildViewById(rootView, id);
      if (achievementImage == null) {
        break missingId;
      }

      id = R.id.achievementName;
      TextView achievementName = ViewBindings.findChildViewById(rootView, id);
      if (achievementName == null) {
        break missingId;
      }

      return new ListItemAchievementSmallBinding((ConstraintLayout) rootView, achievementImage,
          achievementName);
    }
    // The message carries the resource name that getResourceName returns for id, e.g.
    // "<package>:id/achievementName", rather than the integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
