/*
 * Binds the onboarding decoration layout, whose views are merged into a caller-supplied parent,
 * and exposes two images and a guideline as typed fields. inflate attaches the layout's views to
 * the parent and passes the parent itself to bind, so the binding's root is that parent. bind
 * resolves each required child in a fixed order and throws if one is absent.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class ViewDecorationOnboardingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final Guideline maxImageHeigth;

  private ViewDecorationOnboardingBinding(@NonNull View rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull Guideline maxImageHeigth) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.maxImageHeigth = maxImageHeigth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDecorationOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime, so a null parent is rejected here with a named
    // exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    int id = R.layout.view_decoration_onboarding;
    // The two-argument form attaches the inflated views to parent, which is why bind then searches
    // parent.
    inflater.inflate(id, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDecorationOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID looked up, so a break leaves it naming the first missing view; with
    // image_1 found and image_2 absent, the message names image_2.
    missingId: {
      id = R.id.image_1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.maxImageHeigth;
      Guideline maxImageHeigth = ViewBindings.findChildViewById(rootView, id);
      if (maxImageHeigth == null) {
        break missingId;
      }

      return new ViewDecorationOnboardingBinding((View) rootView, image1, image2, maxImageHeigth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
