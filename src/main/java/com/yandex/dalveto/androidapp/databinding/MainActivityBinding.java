/*
 * Binds the main_activity layout, whose root is a DrawerLayout holding an app bar, content and
 * hint containers, a loading view, the navigation view and its logout row. inflate() creates the
 * tree and hands it to bind(). bind() checks eight child ids in order and builds the binding only
 * if every one resolves. Otherwise it throws, naming the first id it could not find.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.nav.MainNavigationView;

import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout content;

  /**
   * Same object as rootView; bind() fills it from the root cast, not a lookup, so it is never
   * reported missing.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout hintsContainer;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout logout;

  /**
   * An app-specific navigation view class; the cast in bind() requires the view under nav_view to
   * be that type.
   */
  @NonNull
  public final MainNavigationView navView;

  @NonNull
  public final LinearLayout spacerToBottom;

  @NonNull
  public final FrameLayout switchableToolbarContainer;

  private MainActivityBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout content, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout hintsContainer, @NonNull LoadingView loadingView,
      @NonNull LinearLayout logout, @NonNull MainNavigationView navView,
      @NonNull LinearLayout spacerToBottom,
      @NonNull FrameLayout switchableToolbarContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.hintsContainer = hintsContainer;
    this.loadingView = loadingView;
    this.logout = logout;
    this.navView = navView;
    this.spacerToBottom = spacerToBottom;
    this.switchableToolbarContainer = switchableToolbarContainer;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // Attachment happens just below and requires a non-null parent.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each lookup so that after a break it still holds the id that failed.
      // The order here decides which id is named when several are absent; for example, a layout
      // missing both content and logout reports content.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Sits between lookups but does no search: the root is the drawer, and a root that is not a
      // DrawerLayout throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.hintsContainer;
      FrameLayout hintsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (hintsContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      MainNavigationView navView = (MainNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.spacer_to_bottom;
      LinearLayout spacerToBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (spacerToBottom == null) {
        break missingId;
      }

      id = R.id.switchableToolbarContainer;
      FrameLayout switchableToolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (switchableToolbarContainer == null) {
        break missingId;
      }

      return new MainActivityBinding((DrawerLayout) rootView, appBarLayout, content, drawerLayout,
          hintsContainer, loadingView, logout, navView, spacerToBottom, switchableToolbarContainer);
    }
    // Only reached through a break; the resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
