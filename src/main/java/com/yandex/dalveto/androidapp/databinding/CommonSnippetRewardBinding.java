/*
 * Binds the common_snippet_reward layout, whose views are inflated directly into a caller-supplied
 * parent. Because of that, the binding's root is the parent itself rather than a view of its own.
 * bind then searches under that parent for nine required children by ID. It throws a
 * NullPointerException naming the first one that is missing, so a returned holder always has every
 * field set.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class CommonSnippetRewardBinding implements ViewBinding {
  /**
   * Plain View, because it holds whatever was passed to bind. Through inflate, that is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline hourlyPriceGuideline;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView maximumRewardBottomText;

  @NonNull
  public final TextView maximumRewardView;

  /**
   * A Group, so it is found by ID like any child, but it is a helper that refers to other views
   * rather than a drawn view.
   */
  @NonNull
  public final Group maximumRewardViews;

  @NonNull
  public final Barrier priceBottom;

  @NonNull
  public final TextView rewardBottomText;

  @NonNull
  public final TextView rewardValue;

  @NonNull
  public final TextView zeroPriceText;

  /**
   * Private; only bind constructs it, and only after all nine lookups have succeeded.
   */
  private CommonSnippetRewardBinding(@NonNull View rootView, @NonNull Guideline hourlyPriceGuideline,
      @NonNull ImageView infoIcon, @NonNull TextView maximumRewardBottomText,
      @NonNull TextView maximumRewardView, @NonNull Group maximumRewardViews,
      @NonNull Barrier priceBottom, @NonNull TextView rewardBottomText,
      @NonNull TextView rewardValue, @NonNull TextView zeroPriceText) {
    this.rootView = rootView;
    this.hourlyPriceGuideline = hourlyPriceGuideline;
    this.infoIcon = infoIcon;
    this.maximumRewardBottomText = maximumRewardBottomText;
    this.maximumRewardView = maximumRewardView;
    this.maximumRewardViews = maximumRewardViews;
    this.priceBottom = priceBottom;
    this.rewardBottomText = rewardBottomText;
    this.rewardValue = rewardValue;
    this.zeroPriceText = zeroPriceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSnippetRewardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added to it and it becomes the binding's
    // root; a null parent throws with a message naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the inflated views to parent and returns
    // parent. So no separate addView is needed, and there is no attachToParent option.
    inflater.inflate(R.layout.common_snippet_reward, parent);
    // Binds parent, not an inflated child, so the lookups search everything under parent. A child
    // of parent with one of these IDs that was placed there earlier could be matched as well.
    return bind(parent);
  }

  @NonNull
  public static CommonSnippetRewardBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so that a missing view can be named in the error.
    int id;
    // id tracks the current lookup. A break leaves it on the missing child's ID, and children
    // after it in the order are not looked up.
    missingId: {
      id = R.id.hourlyPriceGuideline;
      Guideline hourlyPriceGuideline = ViewFinder.findChildViewById(rootView, id);
      if (hourlyPriceGuideline == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewFinder.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.maximumRewardBottomText;
      TextView maximumRewardBottomText = ViewFinder.findChildViewById(rootView, id);
      if (maximumRewardBottomText == null) {
        break missingId;
      }

      id = R.id.maximumRewardView;
      TextView maximumRewardView = ViewFinder.findChildViewById(rootView, id);
      if (maximumRewardView == null) {
        break missingId;
      }

      id = R.id.maximumRewardViews;
      Group maximumRewardViews = ViewFinder.findChildViewById(rootView, id);
      if (maximumRewardViews == null) {
        break missingId;
      }

      id = R.id.priceBottom;
      Barrier priceBottom = ViewFinder.findChildViewById(rootView, id);
      if (priceBottom == null) {
        break missingId;
      }

      id = R.id.rewardBottomText;
      TextView rewardBottomText = ViewFinder.findChildViewById(rootView, id);
      if (rewardBottomText == null) {
        break missingId;
      }

      id = R.id.rewardValue;
      TextView rewardValue = ViewFinder.findChildViewById(rootView, id);
      if (rewardValue == null) {
        break missingId;
      }

      id = R.id.zeroPriceText;
      TextView zeroPriceText = ViewFinder.findChildViewById(rootView, id);
      if (zeroPriceText == null) {
        break missingId;
      }

      // rootView is passed through unchanged, with no cast, since any View can be the root of this
      // binding.
      return new CommonSnippetRewardBinding(rootView, hourlyPriceGuideline, infoIcon,
          maximumRewardBottomText, maximumRewardView, maximumRewardViews, priceBottom,
          rewardBottomText, rewardValue, zeroPriceText);
    }
    // Only reached after a break. For example, with zeroPriceText absent, all eight earlier
    // lookups have passed and the message names id/zeroPriceText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
