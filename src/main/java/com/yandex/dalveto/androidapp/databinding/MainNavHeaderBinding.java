/*
 * Binds the main_nav_header layout, a ConstraintLayout with an avatar, the user name, a user info
 * block and a money container showing balance, a slash and blocked balance. inflate() builds the
 * views and calls bind(). bind() finds seven children in a fixed order and only then constructs
 * the binding. The first absent child ends the search, and its id's name goes into the thrown
 * exception.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.AvatarImageURLView;

import androidx.viewbinding.ViewBindings;

public final class MainNavHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An app-specific image view; bind() casts the view under R.id.avatar to this type.
   */
  @NonNull
  public final AvatarImageURLView avatar;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceSlash;

  @NonNull
  public final TextView blockedBalance;

  @NonNull
  public final LinearLayout moneyContainer;

  /**
   * Same object as rootView, taken from the root cast in bind() instead of a lookup, so it cannot
   * be reported missing.
   */
  @NonNull
  public final ConstraintLayout navHeader;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final TextView userName;

  private MainNavHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageURLView avatar, @NonNull TextView balance,
      @NonNull TextView balanceSlash, @NonNull TextView blockedBalance,
      @NonNull LinearLayout moneyContainer, @NonNull ConstraintLayout navHeader,
      @NonNull ConstraintLayout userInfo, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.balance = balance;
    this.balanceSlash = balanceSlash;
    this.blockedBalance = blockedBalance;
    this.moneyContainer = moneyContainer;
    this.navHeader = navHeader;
    this.userInfo = userInfo;
    this.userName = userName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only provides layout params; the explicit addView below needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the current lookup's id at every break, so the exception names the view that
      // failed. For example, with avatar and balance found but balance_slash absent, id is
      // R.id.balance_slash.
      id = R.id.avatar;
      AvatarImageURLView avatar = (AvatarImageURLView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_slash;
      TextView balanceSlash = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceSlash == null) {
        break missingId;
      }

      id = R.id.blocked_balance;
      TextView blockedBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blockedBalance == null) {
        break missingId;
      }

      id = R.id.money_container;
      LinearLayout moneyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (moneyContainer == null) {
        break missingId;
      }

      // Not a search: the header is the root itself, and this cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout navHeader = (ConstraintLayout) rootView;

      id = R.id.user_info;
      ConstraintLayout userInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new MainNavHeaderBinding((ConstraintLayout) rootView, avatar, balance, balanceSlash,
          blockedBalance, moneyContainer, navHeader, userInfo, userName);
    }
    // Only a break reaches here; the failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
