/*
 * Holds typed, non-null references to the views of the money_withdraw_amount_activity layout, with
 * a CoordinatorLayout as root. The inflate overloads create the tree from that layout and hand its
 * root to bind. bind checks ten children by id in order and throws a NullPointerException naming
 * the first one missing. Once built, an instance keeps only these references and never changes
 * them.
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

public final class MoneyWithdrawAmountActivityBinding {
  /**
   * Private root, reached through getRoot or getRootView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText amountText;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final TextView moneyDurationInfoText;

  @NonNull
  public final TextView moneyMinAmountInfoText;

  @NonNull
  public final TextView moneyTaxInfoText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView walletAlertInfo;

  @NonNull
  public final TextView walletAlertInfoAmountDependant;

  @NonNull
  public final TextView walletId;

  @NonNull
  public final Button withrawButton;

  /**
   * Private, so arguments always arrive from bind already checked for null.
   */
  private MoneyWithdrawAmountActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText amountText, @NonNull LoadingView loading,
      @NonNull TextView moneyDurationInfoText, @NonNull TextView moneyMinAmountInfoText,
      @NonNull TextView moneyTaxInfoText, @NonNull Toolbar toolbar,
      @NonNull TextView walletAlertInfo, @NonNull TextView walletAlertInfoAmountDependant,
      @NonNull TextView walletId, @NonNull Button withrawButton) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.loading = loading;
    this.moneyDurationInfoText = moneyDurationInfoText;
    this.moneyMinAmountInfoText = moneyMinAmountInfoText;
    this.moneyTaxInfoText = moneyTaxInfoText;
    this.toolbar = toolbar;
    this.walletAlertInfo = walletAlertInfo;
    this.walletAlertInfoAmountDependant = walletAlertInfoAmountDependant;
    this.walletId = walletId;
    this.withrawButton = withrawButton;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyWithdrawAmountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyWithdrawAmountActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is this layout's root and
    // not the parent. Passing the parent still lets layout params be generated for it.
    View root = inflater.inflate(R.layout.money_withdraw_amount_activity, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public View getRootView() {
    // Returns the same object as getRoot, widened to View.
    return getRoot();
  }

  @NonNull
  public static MoneyWithdrawAmountActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the throw after a break can name it.
    int id;
    // A failed lookup breaks out of this labeled block to the throw. Reaching the return means all
    // ten children were found.
    missingId: {
      id = R.id.amount_text;
      EditText amountText = ViewFinder.find(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = ViewFinder.find(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.money_duration_info_text;
      TextView moneyDurationInfoText = ViewFinder.find(rootView, id);
      if (moneyDurationInfoText == null) {
        break missingId;
      }

      id = R.id.money_min_amount_info_text;
      TextView moneyMinAmountInfoText = ViewFinder.find(rootView, id);
      if (moneyMinAmountInfoText == null) {
        break missingId;
      }

      id = R.id.money_tax_info_text;
      TextView moneyTaxInfoText = ViewFinder.find(rootView, id);
      if (moneyTaxInfoText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.find(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wallet_alert_info;
      TextView walletAlertInfo = ViewFinder.find(rootView, id);
      if (walletAlertInfo == null) {
        break missingId;
      }

      id = R.id.wallet_alert_info_amount_dependant;
      TextView walletAlertInfoAmountDependant = ViewFinder.find(rootView, id);
      if (walletAlertInfoAmountDependant == null) {
        break missingId;
      }

      id = R.id.wallet_id;
      TextView walletId = ViewFinder.find(rootView, id);
      if (walletId == null) {
        break missingId;
      }

      id = R.id.withraw_button;
      Button withrawButton = ViewFinder.find(rootView, id);
      if (withrawButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a
      // CoordinatorLayout.
      return new MoneyWithdrawAmountActivityBinding((CoordinatorLayout) rootView, amountText,
          loading, moneyDurationInfoText, moneyMinAmountInfoText, moneyTaxInfoText, toolbar,
          walletAlertInfo, walletAlertInfoAmountDependant, walletId, withrawButton);
    }
    // getResourceName gives the package:type/name form of the id. An id the resources do not know
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
