/*
 * Wraps a layout whose root is itself a material TabLayout, so bind does no child lookup. It casts
 * the root and stores the same object as both the root and tabs.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.yandex.dalveto.androidapp.R;

public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout tabs;

  private TabLayoutBinding(@NonNull TabLayout rootView, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check makes a null root fail immediately rather than
    // yield a binding full of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tabs and rootView are the same object; a root of another type throws ClassCastException.
    TabLayout tabs = (TabLayout) rootView;

    return new TabLayoutBinding((TabLayout) rootView, tabs);
  }
}
