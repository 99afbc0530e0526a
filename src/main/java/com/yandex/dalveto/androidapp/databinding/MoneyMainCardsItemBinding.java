/*
 * Collects the views of the money_main_cards_item layout into one object of typed, non-null
 * fields, so callers reach them without repeated lookups. Either inflate overload builds the view
 * tree from that layout and passes its root to bind. bind looks up each required child by resource
 * id and throws a NullPointerException naming the first one that is absent. bind can also be
 * called directly on a tree inflated elsewhere, but that tree's root must be a ConstraintLayout.
 * Once built, an instance only holds these view references and never changes them.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.yandex.dalveto.androidapp.R;
import views.ViewFinder;

public final class MoneyMainCardsItemBinding {
  /**
   * Root of the inflated tree; it stays private and is reached through getRoot or getRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountItemMenu;

  @NonNull
  public final ImageView cardImage;

  /**
   * Guidelines only position other children and draw nothing, yet bind still requires each one to
   * be present.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ConstraintLayout mobileFieldsLayout;

  @NonNull
  public final Guideline mobileGuidelineCenterHorizontal;

  @NonNull
  public final Guideline mobileGuidelineCenterVertical;

  @NonNull
  public final TextView moneyMobileMaskedPhoneLabel;

  @NonNull
  public final TextView moneyMobilePhoneCardTitleText;

  @NonNull
  public final Guideline simpleWalletGuidelineCenterVertical;

  @NonNull
  public final ConstraintLayout simpleWalletLayout;

  @NonNull
  public final TextView walletId;

  @NonNull
  public final TextView withdrawText;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private MoneyMainCardsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountItemMenu, @NonNull ImageView cardImage,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ConstraintLayout mobileFieldsLayout,
      @NonNull Guideline mobileGuidelineCenterHorizontal,
      @NonNull Guideline mobileGuidelineCenterVertical,
      @NonNull TextView moneyMobileMaskedPhoneLabel,
      @NonNull TextView moneyMobilePhoneCardTitleText,
      @NonNull Guideline simpleWalletGuidelineCenterVertical,
      @NonNull ConstraintLayout simpleWalletLayout, @NonNull TextView walletId,
      @NonNull TextView withdrawText) {
    this.rootView = rootView;
    this.accountItemMenu = accountItemMenu;
    this.cardImage = cardImage;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.mobileFieldsLayout = mobileFieldsLayout;
    this.mobileGuidelineCenterHorizontal = mobileGuidelineCenterHorizontal;
    this.mobileGuidelineCenterVertical = mobileGuidelineCenterVertical;
    this.moneyMobileMaskedPhoneLabel = moneyMobileMaskedPhoneLabel;
    this.moneyMobilePhoneCardTitleText = moneyMobilePhoneCardTitleText;
    this.simpleWalletGuidelineCenterVertical = simpleWalletGuidelineCenterVertical;
    this.simpleWalletLayout = simpleWalletLayout;
    this.walletId = walletId;
    this.withdrawText = withdrawText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyMainCardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params cannot be resolved against a container, and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyMainCardsItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so that layout params are
    // generated for it. Attaching happens by hand below, so the returned root is the inflated view
    // itself and not the parent.
    View root = inflater.inflate(R.layout.money_main_cards_item, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public View getRootView() {
    // Returns the same object as getRoot, typed as a plain View.
    return getRoot();
  }

  @NonNull
  public static MoneyMainCardsItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. Reaching the return
    // means all fourteen children were found.
    missingId: {
      id = R.id.account_item_menu;
      // Lookups run in field order and stop at the first miss. If both card_image and wallet_id
      // were absent, the error would name card_image only.
      ImageView accountItemMenu = ViewFinder.find(rootView, id);
      if (accountItemMenu == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewFinder.find(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewFinder.find(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewFinder.find(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewFinder.find(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.mobile_fields_layout;
      ConstraintLayout mobileFieldsLayout = ViewFinder.find(rootView, id);
      if (mobileFieldsLayout == null) {
        break missingId;
      }

      id = R.id.mobile_guideline_center_horizontal;
      Guideline mobileGuidelineCenterHorizontal = ViewFinder.find(rootView, id);
      if (mobileGuidelineCenterHorizontal == null) {
        break missingId;
      }

      id = R.id.mobile_guideline_center_vertical;
      Guideline mobileGuidelineCenterVertical = ViewFinder.find(rootView, id);
      if (mobileGuidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.money_mobile_masked_phone_label;
      TextView moneyMobileMaskedPhoneLabel = ViewFinder.find(rootView, id);
      if (moneyMobileMaskedPhoneLabel == null) {
        break missingId;
      }

      id = R.id.money_mobile_phone_card_title_text;
      TextView moneyMobilePhoneCardTitleText = ViewFinder.find(rootView, id);
      if (moneyMobilePhoneCardTitleText == null) {
        break missingId;
      }

      id = R.id.simple_wallet_guideline_center_vertical;
      Guideline simpleWalletGuidelineCenterVertical = ViewFinder.find(rootView, id);
      if (simpleWalletGuidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.simple_wallet_layout;
      ConstraintLayout simpleWalletLayout = ViewFinder.find(rootView, id);
      if (simpleWalletLayout == null) {
        break missingId;
      }

      id = R.id.wallet_id;
      TextView walletId = ViewFinder.find(rootView, id);
      if (walletId == null) {
        break missingId;
      }

      id = R.id.withdraw_text;
      TextView withdrawText = ViewFinder.find(rootView, id);
      if (withdrawText == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, for example when
      // bind receives some other view.
      return new MoneyMainCardsItemBinding((ConstraintLayout) rootView, accountItemMenu, cardImage,
          guidelineBottom, guidelineLeft, guidelineRight, mobileFieldsLayout,
          mobileGuidelineCenterHorizontal, mobileGuidelineCenterVertical,
          moneyMobileMaskedPhoneLabel, moneyMobilePhoneCardTitleText,
          simpleWalletGuidelineCenterVertical, simpleWalletLayout, walletId, withdrawText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. If the
    // id is unknown to the resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
