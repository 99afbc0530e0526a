/*
 * Wraps the pin view type screen, whose LinearLayout root holds four RadioButtons, a RadioGroup, a
 * preview ImageView and a save Button, all exposed as final fields. inflate builds the tree and
 * defers to bind, which resolves the seven views in a fixed order. Any missing view stops binding
 * with a NullPointerException naming its resource. The constructor is reached only after every
 * check passes, so a binding never holds a null field.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

/**
 * Binds the views of the fragment_pin_view_type layout: the pin type choices, their preview and the save button.
 */
public final class FragmentPinViewTypeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final ImageView imageViewPreview;

  /**
   * These are four sibling fields for the pin type options. The binding reads none of their
   * checked state; it only hands out the views.
   */
  @NonNull
  public final RadioButton radioButtonDynamic;

  @NonNull
  public final RadioButton radioButtonHideReward;

  @NonNull
  public final RadioButton radioButtonMaxReward;

  @NonNull
  public final RadioButton radioButtonRewardRange;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Private: only bind calls it, and only after every lookup has succeeded.
   */
  private FragmentPinViewTypeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSave, @NonNull ImageView imageViewPreview, @NonNull RadioButton radioButtonDynamic, @NonNull RadioButton radioButtonHideReward, @NonNull RadioButton radioButtonMaxReward, @NonNull RadioButton radioButtonRewardRange, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.imageViewPreview = imageViewPreview;
    this.radioButtonDynamic = radioButtonDynamic;
    this.radioButtonHideReward = radioButtonHideReward;
    this.radioButtonMaxReward = radioButtonMaxReward;
    this.radioButtonRewardRange = radioButtonRewardRange;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinViewTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added below only on request, so a null parent works only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_pin_view_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinViewTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, save button first and group last. id is updated before each one,
    // so a break leaves it naming exactly the view that was not found, and the first missing view
    // in this order is the one reported.
    missingId: {
      id = R.id.buttonSave;
      Button buttonSave = ViewFinder.find(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.imageViewPreview;
      ImageView imageViewPreview = ViewFinder.find(rootView, id);
      if (imageViewPreview == null) {
        break missingId;
      }

      id = R.id.radioButtonDynamic;
      RadioButton radioButtonDynamic = ViewFinder.find(rootView, id);
      if (radioButtonDynamic == null) {
        break missingId;
      }

      id = R.id.radioButtonHideReward;
      RadioButton radioButtonHideReward = ViewFinder.find(rootView, id);
      if (radioButtonHideReward == null) {
        break missingId;
      }

      id = R.id.radioButtonMaxReward;
      RadioButton radioButtonMaxReward = ViewFinder.find(rootView, id);
      if (radioButtonMaxReward == null) {
        break missingId;
      }

      id = R.id.radioButtonRewardRange;
      RadioButton radioButtonRewardRange = ViewFinder.find(rootView, id);
      if (radioButtonRewardRange == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewFinder.find(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException here even though every child was found.
      return new FragmentPinViewTypeBinding((LinearLayout) rootView, buttonSave, imageViewPreview, radioButtonDynamic, radioButtonHideReward, radioButtonMaxReward, radioButtonRewardRange, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
