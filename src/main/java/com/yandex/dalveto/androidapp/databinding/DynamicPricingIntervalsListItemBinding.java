/*
 * Binds one row of the dynamic_pricing_intervals_list_item layout, whose root must be a
 * LinearLayout holding three text views for the interval bounds, the reward and the skill value.
 * Either inflate overload inflates the row, adds it to a parent if asked, and passes the root to
 * bind. bind looks the views up in a fixed order and throws on the first one that is absent,
 * naming it by resource name.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class DynamicPricingIntervalsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dynamicPricingItemIntervalFromTo;

  @NonNull
  public final TextView dynamicPricingItemIntervalReward;

  @NonNull
  public final TextView dynamicPricingItemIntervalYourSkillValue;

  private DynamicPricingIntervalsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dynamicPricingItemIntervalFromTo,
      @NonNull TextView dynamicPricingItemIntervalReward,
      @NonNull TextView dynamicPricingItemIntervalYourSkillValue) {
    this.rootView = rootView;
    this.dynamicPricingItemIntervalFromTo = dynamicPricingItemIntervalFromTo;
    this.dynamicPricingItemIntervalReward = dynamicPricingItemIntervalReward;
    this.dynamicPricingItemIntervalYourSkillValue = dynamicPricingItemIntervalYourSkillValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPricingIntervalsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no parent layout params are applied, and the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPricingIntervalsListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached even when a parent is given, so parent only supplies layout
    // params; attaching is done separately below.
    View root = inflater.inflate(R.layout.dynamic_pricing_intervals_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPricingIntervalsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both from_to and reward are missing, only from_to is reported, because the first failed
      // lookup jumps straight to the error path.
      TextView dynamicPricingItemIntervalFromTo = ViewBindings.findChildViewById(rootView, R.id.dynamic_pricing_item_interval_from_to);
      if (dynamicPricingItemIntervalFromTo == null) {
        id = R.id.dynamic_pricing_item_interval_from_to;
        break missingId;
      }
      TextView dynamicPricingItemIntervalReward = ViewBindings.findChildViewById(rootView, R.id.dynamic_pricing_item_interval_reward);
      if (dynamicPricingItemIntervalReward == null) {
        id = R.id.dynamic_pricing_item_interval_reward;
        break missingId;
      }
      TextView dynamicPricingItemIntervalYourSkillValue = ViewBindings.findChildViewById(rootView, R.id.dynamic_pricing_item_interval_your_skill_value);
      if (dynamicPricingItemIntervalYourSkillValue == null) {
        id = R.id.dynamic_pricing_item_interval_your_skill_value;
        break missingId;
      }
      // The cast is reached only after all three lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new DynamicPricingIntervalsListItemBinding((LinearLayout) rootView,
          dynamicPricingItemIntervalFromTo, dynamicPricingItemIntervalReward,
          dynamicPricingItemIntervalYourSkillValue);
    }
    // Resolves the missing numeric ID to its resource name so the message says which of the three
    // views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
