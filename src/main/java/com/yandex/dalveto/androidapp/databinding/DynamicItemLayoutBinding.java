/*
 * Binds a dynamic_item_layout whose root view is itself a DynamicPricingInfoItem, with no child
 * views looked up. Both inflate overloads end in bind, which only checks for null and casts the
 * root.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.tasks.common.DynamicPricingInfoItem;

public final class DynamicItemLayoutBinding implements ViewBinding {
  @NonNull
  private final DynamicPricingInfoItem rootView;

  private DynamicItemLayoutBinding(@NonNull DynamicPricingInfoItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DynamicPricingInfoItem getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicItemLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets parent supply layout params while the attach
    // is done by hand below; parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.dynamic_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new DynamicItemLayoutBinding((DynamicPricingInfoItem) rootView);
  }
}
