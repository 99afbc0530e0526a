/*
 * Binds the tabbed web view service layout, rooted in a CoordinatorLayout that holds a bottom
 * sheet with a drag helper and indicator, a divider, a TabLayout, an options button and a
 * ViewPager2. Either inflate overload produces a detached root and optionally attaches it, and
 * bind resolves all seven children by ID before constructing the binding. The binding itself
 * connects nothing: it does not link the tabs to the pager or configure the sheet.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.yandex.dalveto.androidapp.R;

public final class WebviewTabsServiceViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  /**
   * Typed as a plain View, so the lookup accepts any widget carrying this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dragHelper;

  @NonNull
  public final ImageView dragIndicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageButton tabOptions;

  @NonNull
  public final TabLayout tabs;

  private WebviewTabsServiceViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull View divider, @NonNull View dragHelper,
      @NonNull ImageView dragIndicator, @NonNull ViewPager2 pager, @NonNull ImageButton tabOptions,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.divider = divider;
    this.dragHelper = dragHelper;
    this.dragIndicator = dragIndicator;
    this.pager = pager;
    this.tabOptions = tabOptions;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewTabsServiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which yields a detached root without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewTabsServiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, so a true value with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.webview_tabs_service_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewTabsServiceViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each stores its ID first; if bottomSheet through pager
    // resolve but tabOptions is absent, id names tabOptions when the block is left.
    missingId: {
      id = R.id.bottomSheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dragHelper;
      View dragHelper = ViewBindings.findChildViewById(rootView, id);
      if (dragHelper == null) {
        break missingId;
      }

      id = R.id.dragIndicator;
      ImageView dragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dragIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabOptions;
      ImageButton tabOptions = ViewBindings.findChildViewById(rootView, id);
      if (tabOptions == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root throws
      // ClassCastException here.
      return new WebviewTabsServiceViewBinding((CoordinatorLayout) rootView, bottomSheet, divider,
          dragHelper, dragIndicator, pager, tabOptions, tabs);
    }
    // Reached only through a break, after a required child was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
