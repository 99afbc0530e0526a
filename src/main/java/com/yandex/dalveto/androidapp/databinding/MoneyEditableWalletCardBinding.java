/*
 * Holds typed references to every view of a wallet card layout that has a ConstraintLayout root.
 * The layout contains a card image, outer guidelines, a mobile section and a second section with
 * four text inputs and its own guidelines. The mobile section holds a masked phone label, a title
 * and a radio group of four operator buttons. A simple section holds a single wallet input. The
 * inflate overloads create the layout and pass the root to bind, which resolves the views in a
 * fixed order and either returns a fully populated binding or throws naming the first absent view.
 * All references are final and set once in the private constructor.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.ConstraintRadioGroup;

import views.ViewFinder;

public final class MoneyEditableWalletCardBinding {
  /**
   * Same object as editableWalletLayout; callers outside the class reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot return one
   * and the same object.
   */
  @NonNull
  public final ConstraintLayout editableWalletLayout;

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

  /**
   * bind casts the looked-up view to this project class, so the layout must declare that class or
   * a subclass at this ID, or the cast throws ClassCastException.
   */
  @NonNull
  public final ConstraintRadioGroup operatorsRadioGroup;

  @NonNull
  public final ConstraintLayout privatbankFieldsLayout;

  @NonNull
  public final Guideline privatbankGuidelineCenterHorizontal;

  @NonNull
  public final Guideline privatbankGuidelineTopVertical;

  @NonNull
  public final EditText privatbankWalletFirstname;

  @NonNull
  public final EditText privatbankWalletId;

  @NonNull
  public final EditText privatbankWalletLastname;

  @NonNull
  public final EditText privatbankWalletPhone;

  @NonNull
  public final RadioButton radioMobileBeeline;

  @NonNull
  public final RadioButton radioMobileMegafon;

  @NonNull
  public final RadioButton radioMobileMts;

  @NonNull
  public final RadioButton radioMobileTele2;

  @NonNull
  public final Guideline simpleWalletGuidelineCenterVertical;

  @NonNull
  public final ConstraintLayout simpleWalletLayout;

  @NonNull
  public final EditText walletId;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The argument
   * order must match the call in bind, because many neighbouring parameters share a type
   * (Guideline, EditText, RadioButton), and a swap would still compile while wiring fields to the
   * wrong views.
   */
  private MoneyEditableWalletCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardImage, @NonNull ConstraintLayout editableWalletLayout,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ConstraintLayout mobileFieldsLayout,
      @NonNull Guideline mobileGuidelineCenterHorizontal,
      @NonNull Guideline mobileGuidelineCenterVertical,
      @NonNull TextView moneyMobileMaskedPhoneLabel,
      @NonNull TextView moneyMobilePhoneCardTitleText,
      @NonNull ConstraintRadioGroup operatorsRadioGroup,
      @NonNull ConstraintLayout privatbankFieldsLayout,
      @NonNull Guideline privatbankGuidelineCenterHorizontal,
      @NonNull Guideline privatbankGuidelineTopVertical,
      @NonNull EditText privatbankWalletFirstname, @NonNull EditText privatbankWalletId,
      @NonNull EditText privatbankWalletLastname, @NonNull EditText privatbankWalletPhone,
      @NonNull RadioButton radioMobileBeeline, @NonNull RadioButton radioMobileMegafon,
      @NonNull RadioButton radioMobileMts, @NonNull RadioButton radioMobileTele2,
      @NonNull Guideline simpleWalletGuidelineCenterVertical,
      @NonNull ConstraintLayout simpleWalletLayout, @NonNull EditText walletId) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.editableWalletLayout = editableWalletLayout;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.mobileFieldsLayout = mobileFieldsLayout;
    this.mobileGuidelineCenterHorizontal = mobileGuidelineCenterHorizontal;
    this.mobileGuidelineCenterVertical = mobileGuidelineCenterVertical;
    this.moneyMobileMaskedPhoneLabel = moneyMobileMaskedPhoneLabel;
    this.moneyMobilePhoneCardTitleText = moneyMobilePhoneCardTitleText;
    this.operatorsRadioGroup = operatorsRadioGroup;
    this.privatbankFieldsLayout = privatbankFieldsLayout;
    this.privatbankGuidelineCenterHorizontal = privatbankGuidelineCenterHorizontal;
    this.privatbankGuidelineTopVertical = privatbankGuidelineTopVertical;
    this.privatbankWalletFirstname = privatbankWalletFirstname;
    this.privatbankWalletId = privatbankWalletId;
    this.privatbankWalletLastname = privatbankWalletLastname;
    this.privatbankWalletPhone = privatbankWalletPhone;
    this.radioMobileBeeline = radioMobileBeeline;
    this.radioMobileMegafon = radioMobileMegafon;
    this.radioMobileMts = radioMobileMts;
    this.radioMobileTele2 = radioMobileTele2;
    this.simpleWalletGuidelineCenterVertical = simpleWalletGuidelineCenterVertical;
    this.simpleWalletLayout = simpleWalletLayout;
    this.walletId = walletId;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyEditableWalletCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the inflated root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyEditableWalletCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root still gets layout parameters from parent, then
    // attaches it manually. attachToParent true with a null parent makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.money_editable_wallet_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyEditableWalletCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if card_image resolves but guideline_left returns null, id holds
      // R.id.guideline_left when the break runs. The message then names that entry, and none of
      // the later IDs are tried.
      id = R.id.card_image;
      ImageView cardImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no null check, so this step can never reach the
      // missing-view path. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout editableWalletLayout = (ConstraintLayout) rootView;

      id = R.id.guideline_left;
      Guideline guidelineLeft = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.mobile_fields_layout;
      ConstraintLayout mobileFieldsLayout =
          (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (mobileFieldsLayout == null) {
        break missingId;
      }

      id = R.id.mobile_guideline_center_horizontal;
      Guideline mobileGuidelineCenterHorizontal =
          (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (mobileGuidelineCenterHorizontal == null) {
        break missingId;
      }

      id = R.id.mobile_guideline_center_vertical;
      Guideline mobileGuidelineCenterVertical =
          (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (mobileGuidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.money_mobile_masked_phone_label;
      TextView moneyMobileMaskedPhoneLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (moneyMobileMaskedPhoneLabel == null) {
        break missingId;
      }

      id = R.id.money_mobile_phone_card_title_text;
      TextView moneyMobilePhoneCardTitleText =
          (TextView) ViewFinder.findChildViewById(rootView, id);
      if (moneyMobilePhoneCardTitleText == null) {
        break missingId;
      }

      // The group is resolved before the four operator buttons below, so a layout lacking both the
      // group and a button reports the group.
      id = R.id.operators_radio_group;
      ConstraintRadioGroup operatorsRadioGroup =
          (ConstraintRadioGroup) ViewFinder.findChildViewById(rootView, id);
      if (operatorsRadioGroup == null) {
        break missingId;
      }

      // The four text inputs of this section are looked up later from rootView, not from this
      // container, so bind does not check that they sit inside it.
      id = R.id.privatbank_fields_layout;
      ConstraintLayout privatbankFieldsLayout =
          (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (privatbankFieldsLayout == null) {
        break missingId;
      }

      id = R.id.privatbank_guideline_center_horizontal;
      Guideline privatbankGuidelineCenterHorizontal =
          (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (privatbankGuidelineCenterHorizontal == null) {
        break missingId;
      }

      id = R.id.privatbank_guideline_top_vertical;
      Guideline privatbankGuidelineTopVertical =
          (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (privatbankGuidelineTopVertical == null) {
        break missingId;
      }

      id = R.id.privatbank_wallet_firstname;
      EditText privatbankWalletFirstname = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (privatbankWalletFirstname == null) {
        break missingId;
      }

      id = R.id.privatbank_wallet_id;
      EditText privatbankWalletId = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (privatbankWalletId == null) {
        break missingId;
      }

      id = R.id.privatbank_wallet_lastname;
      EditText privatbankWalletLastname = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (privatbankWalletLastname == null) {
        break missingId;
      }

      id = R.id.privatbank_wallet_phone;
      EditText privatbankWalletPhone = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (privatbankWalletPhone == null) {
        break missingId;
      }

      // Each of the four operator buttons is looked up from rootView rather than from
      // operatorsRadioGroup, so bind does not itself verify that they belong to that group.
      id = R.id.radio_mobile_beeline;
      RadioButton radioMobileBeeline = (RadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioMobileBeeline == null) {
        break missingId;
      }

      id = R.id.radio_mobile_megafon;
      RadioButton radioMobileMegafon = (RadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioMobileMegafon == null) {
        break missingId;
      }

      id = R.id.radio_mobile_mts;
      RadioButton radioMobileMts = (RadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioMobileMts == null) {
        break missingId;
      }

      id = R.id.radio_mobile_tele2;
      RadioButton radioMobileTele2 = (RadioButton) ViewFinder.findChildViewById(rootView, id);
      if (radioMobileTele2 == null) {
        break missingId;
      }

      id = R.id.simple_wallet_guideline_center_vertical;
      Guideline simpleWalletGuidelineCenterVertical =
          (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (simpleWalletGuidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.simple_wallet_layout;
      ConstraintLayout simpleWalletLayout =
          (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (simpleWalletLayout == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control fall through to the constructor call
      // below.
      id = R.id.wallet_id;
      EditText walletId = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (walletId == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as editableWalletLayout, which is the
      // same cast object taken earlier.
      return new MoneyEditableWalletCardBinding((ConstraintLayout) rootView, cardImage,
          editableWalletLayout, guidelineLeft, guidelineRight, mobileFieldsLayout,
          mobileGuidelineCenterHorizontal, mobileGuidelineCenterVertical,
          moneyMobileMaskedPhoneLabel, moneyMobilePhoneCardTitleText, operatorsRadioGroup,
          privatbankFieldsLayout, privatbankGuidelineCenterHorizontal,
          privatbankGuidelineTopVertical, privatbankWalletFirstname, privatbankWalletId,
          privatbankWalletLastname, privatbankWalletPhone, radioMobileBeeline, radioMobileMegafon,
          radioMobileMts, radioMobileTele2, simpleWalletGuidelineCenterVertical, simpleWalletLayout,
          walletId);
    }
    // Reached only through a break. getResourceName turns the stored ID into its resource name for
    // the message, and itself throws Resources.NotFoundException if the ID has no resource. A
    // missing view therefore surfaces as a NullPointerException, not as a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
