/*
 * Binds a tag header whose layout has no root of its own. inflate puts the layout's views into the
 * given parent and binds that parent. The binding holds a Flow helper and three TagView labels.
 * bind resolves them in order and throws a NullPointerException with the first absent ID, so every
 * exposed field is non-null once construction succeeds.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.tasks.taskitem.tags.TagView;

import views.ViewFinder;

public final class HeaderTagsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Flow flowHelper;

  @NonNull
  public final TagView tagLabelClass;

  @NonNull
  public final TagView tagLabelDifficulty;

  @NonNull
  public final TagView tagLabelTime;

  private HeaderTagsBinding(@NonNull View rootView, @NonNull Flow flowHelper,
      @NonNull TagView tagLabelClass, @NonNull TagView tagLabelDifficulty,
      @NonNull TagView tagLabelTime) {
    this.rootView = rootView;
    this.flowHelper = flowHelper;
    this.tagLabelClass = tagLabelClass;
    this.tagLabelDifficulty = tagLabelDifficulty;
    this.tagLabelTime = tagLabelTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTagsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since there would be nothing to inflate into and nothing
    // to act as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with parent as the root attaches the views to it, and bind(parent) then finds them
    // beneath it.
    inflater.inflate(R.layout.header_tags, parent);
    return bind(parent);
  }

  @NonNull
  public static HeaderTagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Flow is checked first, so a missing flow helper is the one reported even when the tag
      // views are missing too.
      id = R.id.flow_helper;
      Flow flowHelper = (Flow) ViewFinder.find(rootView, R.id.flow_helper);
      if (flowHelper == null) {
        break missingId;
      }

      id = R.id.tag_label_class;
      // The cast to TagView fails with ClassCastException if the view under this ID has a
      // different type.
      TagView tagLabelClass = (TagView) ViewFinder.find(rootView, R.id.tag_label_class);
      if (tagLabelClass == null) {
        break missingId;
      }

      id = R.id.tag_label_difficulty;
      TagView tagLabelDifficulty = (TagView) ViewFinder.find(rootView, R.id.tag_label_difficulty);
      if (tagLabelDifficulty == null) {
        break missingId;
      }

      id = R.id.tag_label_time;
      TagView tagLabelTime = (TagView) ViewFinder.find(rootView, R.id.tag_label_time);
      if (tagLabelTime == null) {
        break missingId;
      }

      return new HeaderTagsBinding(rootView, flowHelper, tagLabelClass, tagLabelDifficulty,
          tagLabelTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
