/*
 * Wraps the common_appbar layout, whose root is an AppBarLayout. That root is exposed both through
 * getRoot and as the appBarLayout field. bind checks for null and casts; it does no child lookups.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.yandex.dalveto.androidapp.R;

public final class CommonAppbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The same object as rootView; bind passes one cast view for both arguments.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  private CommonAppbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; attachToRoot is false, so inflate returns
    // the AppBarLayout that bind expects.
    View root = inflater.inflate(R.layout.common_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAppbarBinding bind(@NonNull View rootView) {
    // Gives a null argument a NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts are on the same reference, so a root of another type throws ClassCastException at
    // the first one.
    return new CommonAppbarBinding((AppBarLayout) rootView, (AppBarLayout) rootView);
  }
}
