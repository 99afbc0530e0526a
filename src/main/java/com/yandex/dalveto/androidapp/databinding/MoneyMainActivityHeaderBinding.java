/*
 * Holds typed references to a header layout with a ConstraintLayout root. The layout combines a
 * wallets pager, a RecyclerView for the empty-wallets state, two guidelines and a warning panel
 * with its own title, icon, description and two action buttons. Instances come from the inflate
 * overloads, which inflate the layout and call bind, or from bind on an existing root. bind fills
 * every field or throws naming the first child it cannot find, so a returned binding never holds a
 * null view.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.activities.views.WalletsPager;

import views.ViewFinder;

public final class MoneyMainActivityHeaderBinding {
  /**
   * Private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WalletsPager associatedWalletsPager;

  @NonNull
  public final RecyclerView emptyWalletsGridview;

  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView warningDescription;

  @NonNull
  public final Button warningPrimaryAction;

  @NonNull
  public final Button warningSecondaryAction;

  @NonNull
  public final TextView warningTitle;

  @NonNull
  public final ImageView warningTitleIcon;

  /**
   * Container of the warning panel. Its title, icon, description and buttons are separate fields,
   * and bind looks each of them up from the root rather than from this view.
   */
  @NonNull
  public final ConstraintLayout warningView;

  /**
   * Private, so only bind creates instances, after checking each argument for null. The argument
   * order must match the call in bind, since the two Guideline, TextView and Button pairs would
   * compile if swapped.
   */
  private MoneyMainActivityHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull WalletsPager associatedWalletsPager,
      @NonNull RecyclerView emptyWalletsGridview, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineEnd, @NonNull TextView warningDescription,
      @NonNull Button warningPrimaryAction, @NonNull Button warningSecondaryAction,
      @NonNull TextView warningTitle, @NonNull ImageView warningTitleIcon,
      @NonNull ConstraintLayout warningView) {
    this.rootView = rootView;
    this.associatedWalletsPager = associatedWalletsPager;
    this.emptyWalletsGridview = emptyWalletsGridview;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.warningDescription = warningDescription;
    this.warningPrimaryAction = warningPrimaryAction;
    this.warningSecondaryAction = warningSecondaryAction;
    this.warningTitle = warningTitle;
    this.warningTitleIcon = warningTitleIcon;
    this.warningView = warningView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyMainActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyMainActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root keeps layout parameters from parent, then attaches it
    // through addView. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.money_main_activity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyMainActivityHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.associated_wallets_pager;
      WalletsPager associatedWalletsPager = (WalletsPager) ViewFinder.findChildViewById(rootView, id);
      if (associatedWalletsPager == null) {
        break missingId;
      }

      id = R.id.empty_wallets_gridview;
      RecyclerView emptyWalletsGridview = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (emptyWalletsGridview == null) {
        break missingId;
      }

      id = R.id.guidelineBegin;
      Guideline guidelineBegin = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.warningDescription;
      TextView warningDescription = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (warningDescription == null) {
        break missingId;
      }

      id = R.id.warningPrimaryAction;
      Button warningPrimaryAction = (Button) ViewFinder.findChildViewById(rootView, id);
      if (warningPrimaryAction == null) {
        break missingId;
      }

      id = R.id.warningSecondaryAction;
      Button warningSecondaryAction = (Button) ViewFinder.findChildViewById(rootView, id);
      if (warningSecondaryAction == null) {
        break missingId;
      }

      id = R.id.warningTitle;
      TextView warningTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      id = R.id.warningTitleIcon;
      ImageView warningTitleIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (warningTitleIcon == null) {
        break missingId;
      }

      // Looked up last, after its own children. Example: if both warningTitle and warningView are
      // absent, the break at warningTitle fires first, and the message names warningTitle.
      id = R.id.warningView;
      ConstraintLayout warningView = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException even when every child was found.
      return new MoneyMainActivityHeaderBinding((ConstraintLayout) rootView,
          associatedWalletsPager, emptyWalletsGridview, guidelineBegin, guidelineEnd,
          warningDescription, warningPrimaryAction, warningSecondaryAction, warningTitle,
          warningTitleIcon, warningView);
    }
    // Reached only through a break. The stored ID is turned into its resource name, and the
    // failure is raised as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
