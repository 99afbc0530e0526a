/*
 * Binds the referral bonuses screen: an included app bar, text views for the title, description
 * and list heading, the invite button, a recycler view for invited entries, a loading view, an
 * image and a scroll view. bind walks the nine ids in a fixed order and stops at the first absent
 * one, throwing with its resource name. The app bar is not kept as a plain view; it is wrapped in
 * its own CommonAppbarBinding, which gives callers nested typed access. The inflate overloads only
 * create the tree and delegate to bind.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityReferralBonusesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included app bar rather than a raw view, so the app bar's own
   * children are reached through appbar's fields.
   */
  @NonNull
  public final CommonAppbarBinding appbar;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button inviteFriends;

  @NonNull
  public final RecyclerView invitedList;

  @NonNull
  public final TextView invitedListTitle;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageView piggyBankImage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only place that creates instances, and it does so only after every lookup
   * has returned a non-null view.
   */
  private ActivityReferralBonusesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAppbarBinding appbar, @NonNull TextView description,
      @NonNull Button inviteFriends, @NonNull RecyclerView invitedList,
      @NonNull TextView invitedListTitle, @NonNull LoadingView loadingView,
      @NonNull ImageView piggyBankImage, @NonNull ScrollView scrollView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.description = description;
    this.inviteFriends = inviteFriends;
    this.invitedList = invitedList;
    this.invitedListTitle = invitedListTitle;
    this.loadingView = loadingView;
    this.piggyBankImage = piggyBankImage;
    this.scrollView = scrollView;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralBonusesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_referral_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralBonusesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.yandex.dalveto.androidapp.R.id.appbar;
      // The included layout is found as an untyped View, because its typing is left to
      // CommonAppbarBinding.bind rather than done by a cast here.
      View appbar = ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.appbar);
      if (appbar == null) {
        break missingId;
      }
      // The nested bind runs right after this lookup and before description is checked, so
      // whatever it does on a malformed include happens ahead of the later missing-id checks.
      CommonAppbarBinding appbar1 = CommonAppbarBinding.bind(appbar);

      id = com.yandex.dalveto.androidapp.R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.description);
      if (description == null) {
        break missingId;
      }

      id = com.yandex.dalveto.androidapp.R.id.invite_friends;
      Button inviteFriends = (Button) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.invite_friends);
      if (inviteFriends == null) {
        break missingId;
      }

      id = com.yandex.dalveto.androidapp.R.id.invited_list;
      RecyclerView invitedList = (RecyclerView) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.invited_list);
      if (invitedList == null) {
        break missingId;
      }

      id = com.yandex.dalveto.androidapp.R.id.invited_list_title;
      TextView invitedListTitle = (TextView) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.invited_list_title);
      if (invitedListTitle == null) {
        break missingId;
      }

      id = com.yandex.dalveto.androidapp.R.id.loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      id = com.yandex.dalveto.androidapp.R.id.piggy_bank_image;
      ImageView piggyBankImage = (ImageView) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.piggy_bank_image);
      if (piggyBankImage == null) {
        break missingId;
      }

      id = com.yandex.dalveto.androidapp.R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      // The last lookup. If description and title were both missing, the error would name
      // description, because id is only overwritten when a lookup is reached.
      id = com.yandex.dalveto.androidapp.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.title);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, so a root of another type raises a
      // ClassCastException after all nine children have been found.
      return new ActivityReferralBonusesBinding((ConstraintLayout) rootView, appbar1, description,
          inviteFriends, invitedList, invitedListTitle, loadingView, piggyBankImage, scrollView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
