/*
 * Inflates or wraps the money_sms_confirm_wallet_activity layout and exposes its child views as
 * typed fields. inflate builds the root from the layout, adds it to a parent only on request, and
 * then hands it to bind. bind looks up each child by ID through ViewFinder and either builds the
 * binding or throws an error naming the first ID it could not find. An instance holds nothing but
 * view references, all set once in the constructor.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import views.ViewFinder;

/**
 * Typed references to the views of money_sms_confirm_wallet_activity. Only bind builds instances,
 * so every field is non-null once constructed.
 */
public final class MoneySmsConfirmWalletActivityBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final TextView moneySmsSendText;

  @NonNull
  public final TextView resendSmsButton;

  @NonNull
  public final EditText smsUserInputText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has found its
   * view.
   */
  private MoneySmsConfirmWalletActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button confirmButton, @NonNull LoadingView loading,
      @NonNull TextView moneySmsSendText, @NonNull TextView resendSmsButton,
      @NonNull EditText smsUserInputText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.loading = loading;
    this.moneySmsSendText = moneySmsSendText;
    this.resendSmsButton = resendSmsButton;
    this.smsUserInputText = smsUserInputText;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneySmsConfirmWalletActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneySmsConfirmWalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching happens only through the addView below; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.money_sms_confirm_wallet_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public View getRootView() {
    // Returns the same object as getRoot, typed only as View.
    return getRoot();
  }

  @NonNull
  public static MoneySmsConfirmWalletActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first missing view.
    int id;
    // Breaking out of this block is the only path to the exception below; when every view is
    // found, the method returns from inside the block.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewFinder.find(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = ViewFinder.find(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.money_sms_send_text;
      TextView moneySmsSendText = ViewFinder.find(rootView, id);
      if (moneySmsSendText == null) {
        break missingId;
      }

      id = R.id.resend_sms_button;
      TextView resendSmsButton = ViewFinder.find(rootView, id);
      if (resendSmsButton == null) {
        break missingId;
      }

      id = R.id.sms_user_input_text;
      EditText smsUserInputText = ViewFinder.find(rootView, id);
      if (smsUserInputText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.find(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new MoneySmsConfirmWalletActivityBinding((CoordinatorLayout) rootView, confirmButton,
          loading, moneySmsSendText, resendSmsButton, smsUserInputText, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
