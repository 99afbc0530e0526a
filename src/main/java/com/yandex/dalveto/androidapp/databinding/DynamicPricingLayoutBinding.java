/*
 * Binds a dynamic_pricing_layout whose whole content is one DynamicPricingTextView at the root.
 * bind exposes that single view twice, as the root and as dynamicPricingView, so the two fields
 * refer to the same object.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.tasks.common.views.DynamicPricingTextView;

public final class DynamicPricingLayoutBinding implements ViewBinding {
  @NonNull
  private final DynamicPricingTextView rootView;

  /**
   * The same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final DynamicPricingTextView dynamicPricingView;

  private DynamicPricingLayoutBinding(@NonNull DynamicPricingTextView rootView,
      @NonNull DynamicPricingTextView dynamicPricingView) {
    this.rootView = rootView;
    this.dynamicPricingView = dynamicPricingView;
  }

  @Override
  @NonNull
  public DynamicPricingTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPricingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPricingLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent only provides layout params; adding to parent happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_pricing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPricingLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the only check on the layout's shape; a root of any other type throws
    // ClassCastException.
    DynamicPricingTextView dynamicPricingView = (DynamicPricingTextView) rootView;

    return new DynamicPricingLayoutBinding(dynamicPricingView, dynamicPricingView);
  }
}
