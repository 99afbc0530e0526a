/*
 * Wraps the onboarding screen's layout so callers reach its seven required child views through
 * typed final fields instead of repeated lookups. Either inflate overload builds the layout and
 * hands its root to bind. bind finds every child by id and builds the binding only when all seven
 * are present; otherwise it throws, naming the first id it could not find. The binding holds only
 * view references, and the private constructor sets each field once.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.PagingIndicator;
import com.yandex.dalveto.androidapp.welcome.onboarding.BottomAnimatedDecorationView;

import androidx.viewbinding.ViewBindings;

public final class ActivityOnboardingBinding {
  /**
   * Returned by getRoot and by getRootView. bind casts the passed view to ConstraintLayout only
   * after every child lookup has succeeded, so a root of another type fails at that last step with
   * a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomAnimatedDecorationView decorationView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Button mainAction;

  @NonNull
  public final PagingIndicator pagingIndicator;

  @NonNull
  public final Button secondaryAction;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so that instances come only from bind, which guarantees that no field is null.
   */
  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomAnimatedDecorationView decorationView, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineTop, @NonNull Button mainAction,
      @NonNull PagingIndicator pagingIndicator, @NonNull Button secondaryAction,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.decorationView = decorationView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.mainAction = mainAction;
    this.pagingIndicator = pagingIndicator;
    this.secondaryAction = secondaryAction;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so it only uses parent to build layout params. The
    // attach is done by hand below, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. id always
    // holds the resource id of the lookup in progress, so the message names exactly the first
    // missing view, in the order shown.
    missingId: {
      id = com.yandex.dalveto.androidapp.R.id.decoration_view;
      BottomAnimatedDecorationView decorationView = (BottomAnimatedDecorationView) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.decoration_view);
      if (decorationView == null) {
        break missingId;
      }

      id = com.yandex.dalveto.androidapp.R.id.guidelineBottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.guidelineBottom);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = com.yandex.dalveto.androidapp.R.id.guidelineTop;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.guidelineTop);
      if (guidelineTop == null) {
        break missingId;
      }

      id = com.yandex.dalveto.androidapp.R.id.main_action;
      Button mainAction = (Button) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.main_action);
      if (mainAction == null) {
        break missingId;
      }

      id = com.yandex.dalveto.androidapp.R.id.paging_indicator;
      PagingIndicator pagingIndicator = (PagingIndicator) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.paging_indicator);
      if (pagingIndicator == null) {
        break missingId;
      }

      id = com.yandex.dalveto.androidapp.R.id.secondary_action;
      Button secondaryAction = (Button) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.secondary_action);
      if (secondaryAction == null) {
        break missingId;
      }

      id = com.yandex.dalveto.androidapp.R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityOnboardingBinding((ConstraintLayout) rootView, decorationView,
          guidelineBottom, guidelineTop, mainAction, pagingIndicator, secondaryAction, viewPager);
    }
    // Reached only by a break. For example, if the guidelineBottom lookup returns null, id still
    // holds R.id.guidelineBottom, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
