/*
 * Wraps the awards list-item layout, whose root is a ConstraintLayout, exposing its icon, shine
 * image and name text as final fields. inflate builds the view and passes it to bind, which looks
 * up the three children in order and constructs the binding only when all are present. Otherwise
 * it throws, naming the first missing ID.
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

public final class ListItemAchievementAwardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivShine;

  @NonNull
  public final TextView tvName;

  private ListItemAchievementAwardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivShine, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivShine = ivShine;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAchievementAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAchievementAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent but
    // leaves adding the view to the caller. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_achievement_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAchievementAwardsBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view being looked up, so a break out of this block carries the missing
    // view's ID to the error below. For example, a missing iv_shine stops the search before
    // tv_name is tried.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_shine;
      ImageView ivShine = ViewBindings.findChildViewById(rootView, id);
      if (ivShine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ListItemAchievementAwardsBinding((ConstraintLayout) rootView, ivIcon, ivShine,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
