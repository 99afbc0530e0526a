/*
 * Wraps an inflated wallet-editing screen layout whose root is a CoordinatorLayout, exposing typed
 * references to its next button, loading view, info text and toolbar. Callers either use an
 * inflate overload, which inflates the layout and hands the root to bind, or pass an existing root
 * straight to bind. bind resolves each child once and either returns a complete binding or throws,
 * naming the first view it could not find.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.activities.views.ClickableWhenDisabledButton;

import views.ViewFinder;

public final class MoneyEditableWalletActivityBinding {
  /**
   * Kept private so callers reach it only through getRoot; it is the very view object that bind
   * received.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ClickableWhenDisabledButton goNextButton;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final TextView moneyWalletInfoText;

  @NonNull
  public final Toolbar toolbar;

  private MoneyEditableWalletActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ClickableWhenDisabledButton goNextButton, @NonNull LoadingView loading,
      @NonNull TextView moneyWalletInfoText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.goNextButton = goNextButton;
    this.loading = loading;
    this.moneyWalletInfoText = moneyWalletInfoText;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyEditableWalletActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyEditableWalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root still gets layout parameters from parent,
    // then attaches it with addView below. A null parent combined with attachToParent true makes
    // parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.money_editable_wallet_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyEditableWalletActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.go_next_button;
      ClickableWhenDisabledButton goNextButton =
          (ClickableWhenDisabledButton) ViewFinder.findChildViewById(rootView, id);
      if (goNextButton == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = (LoadingView) ViewFinder.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.money_wallet_info_text;
      TextView moneyWalletInfoText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (moneyWalletInfoText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MoneyEditableWalletActivityBinding((CoordinatorLayout) rootView, goNextButton,
          loading, moneyWalletInfoText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
