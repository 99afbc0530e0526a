/*
 * Binds the fragment_delete_account_confirmation layout: sixteen child views looked up by id, plus
 * the root FrameLayout. The root is stored twice, as the private rootView and as the public
 * vgDeleteAccountConfirmation. Both inflate overloads end in bind. bind either returns a binding
 * with every field non-null or throws a NullPointerException naming the first child it could not
 * find.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

public final class FragmentDeleteAccountConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot, narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrierCaution;

  @NonNull
  public final Barrier barrierErnings;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final Button btnOpenSupport;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LoadingView lvProgress;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCaution;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEarningsBalance;

  @NonNull
  public final TextView tvEarningsNote;

  @NonNull
  public final TextView tvEarningsTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The same object as rootView. bind assigns it from the root instead of searching for it, so it
   * is never missing.
   */
  @NonNull
  public final FrameLayout vgDeleteAccountConfirmation;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as
   * vgDeleteAccountConfirmation.
   */
  private FragmentDeleteAccountConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierCaution, @NonNull Barrier barrierErnings,
      @NonNull Button btnDeleteAccount, @NonNull Button btnOpenSupport, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull ImageView ivCoin, @NonNull ImageView ivUser,
      @NonNull LoadingView lvProgress, @NonNull Space space, @NonNull TextView tvCaution,
      @NonNull TextView tvDescription, @NonNull TextView tvEarningsBalance,
      @NonNull TextView tvEarningsNote, @NonNull TextView tvEarningsTitle, @NonNull TextView tvTitle,
      @NonNull FrameLayout vgDeleteAccountConfirmation) {
    this.rootView = rootView;
    this.barrierCaution = barrierCaution;
    this.barrierErnings = barrierErnings;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnOpenSupport = btnOpenSupport;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivCoin = ivCoin;
    this.ivUser = ivUser;
    this.lvProgress = lvProgress;
    this.space = space;
    this.tvCaution = tvCaution;
    this.tvDescription = tvDescription;
    this.tvEarningsBalance = tvEarningsBalance;
    this.tvEarningsNote = tvEarningsNote;
    this.tvEarningsTitle = tvEarningsTitle;
    this.tvTitle = tvTitle;
    this.vgDeleteAccountConfirmation = vgDeleteAccountConfirmation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentDeleteAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters during inflation. Attaching happens below
   * through addView, so a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static FragmentDeleteAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delete_account_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs sixteen lookups in order, from barrier_caution to tv_title. For example, if tv_caution is
   * absent, the ten lookups before it succeed, id is left as R.id.tv_caution, and the exception
   * reports that name. The lookup ids use the layout's underscore names, while the fields use
   * camel case.
   */
  @NonNull
  public static FragmentDeleteAccountConfirmationBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.barrier_caution;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself.
      Barrier barrierCaution = ViewBindings.findChildViewById(rootView, id);
      if (barrierCaution == null) {
        break missingId;
      }

      id = R.id.barrier_ernings;
      Barrier barrierErnings = ViewBindings.findChildViewById(rootView, id);
      if (barrierErnings == null) {
        break missingId;
      }

      id = R.id.btn_delete_account;
      Button btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btn_open_support;
      Button btnOpenSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSupport == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.lv_progress;
      LoadingView lvProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvProgress == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_caution;
      TextView tvCaution = ViewBindings.findChildViewById(rootView, id);
      if (tvCaution == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_earnings_balance;
      TextView tvEarningsBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningsBalance == null) {
        break missingId;
      }

      id = R.id.tv_earnings_note;
      TextView tvEarningsNote = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningsNote == null) {
        break missingId;
      }

      id = R.id.tv_earnings_title;
      TextView tvEarningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningsTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Because findChildViewById does not match the root, this field comes straight from casting
      // rootView. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout vgDeleteAccountConfirmation = (FrameLayout) rootView;

      return new FragmentDeleteAccountConfirmationBinding((FrameLayout) rootView, barrierCaution,
          barrierErnings, btnDeleteAccount, btnOpenSupport, glEnd, glStart, ivCoin, ivUser,
          lvProgress, space, tvCaution, tvDescription, tvEarningsBalance, tvEarningsNote,
          tvEarningsTitle, tvTitle, vgDeleteAccountConfirmation);
    }
    // Reached only by a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
