/*
 * Binds the language skill list item, whose root is a SwipeRevealLayout containing constraint
 * helpers, buttons, text views, an icon, a removal area and a LoadingView. inflate builds the
 * layout from its resource and hands the root to bind. bind checks twelve children by id in a
 * fixed order and builds the holder only if all are found. The swipeRevealLayout field is not a
 * child but the root cast again, so it and getRoot return the same view. A missing child aborts
 * with a NullPointerException naming the first absent id.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ListItemLanguageSkillBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final Barrier barrierControls;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnResume;

  @NonNull
  public final Guideline glControls;

  @NonNull
  public final ImageView ivLanguageCode;

  @NonNull
  public final LinearLayout llRemove;

  /**
   * Same instance as rootView, because bind fills it by casting the root rather than finding a
   * child.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvLanguageCode;

  @NonNull
  public final TextView tvLanguageName;

  @NonNull
  public final TextView tvNoTest;

  @NonNull
  public final TextView tvRetryDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LoadingView vLoading;

  private ListItemLanguageSkillBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull Barrier barrierControls, @NonNull Button btnConfirm, @NonNull Button btnResume,
      @NonNull Guideline glControls, @NonNull ImageView ivLanguageCode,
      @NonNull LinearLayout llRemove, @NonNull SwipeRevealLayout swipeRevealLayout,
      @NonNull TextView tvLanguageCode, @NonNull TextView tvLanguageName,
      @NonNull TextView tvNoTest, @NonNull TextView tvRetryDate, @NonNull TextView tvStatus,
      @NonNull LoadingView vLoading) {
    this.rootView = rootView;
    this.barrierControls = barrierControls;
    this.btnConfirm = btnConfirm;
    this.btnResume = btnResume;
    this.glControls = glControls;
    this.ivLanguageCode = ivLanguageCode;
    this.llRemove = llRemove;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvLanguageCode = tvLanguageCode;
    this.tvLanguageName = tvLanguageName;
    this.tvNoTest = tvNoTest;
    this.tvRetryDate = tvRetryDate;
    this.tvStatus = tvStatus;
    this.vLoading = vLoading;
  }

  /**
   * Returns the SwipeRevealLayout root, the view a caller adds to its container.
   */
  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguageSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLanguageSkillBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the swipe layout
    // itself. Attaching then happens through addView only when requested.
    View root = inflater.inflate(R.layout.list_item_language_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * One id variable is reused across all lookups so that, when the block is left early, the error
   * path knows which view was missing. For example, if tv_status is absent after the first ten
   * lookups succeed, id equals R.id.tv_status when the exception is built.
   */
  @NonNull
  public static ListItemLanguageSkillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Constraint helpers such as this barrier and the guideline are Views with ids, so they are
      // found and null-checked like any other child.
      id = R.id.barrier_controls;
      Barrier barrierControls = (Barrier) ViewFinder.findChildViewById(rootView, id);
      if (barrierControls == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_resume;
      Button btnResume = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.gl_controls;
      Guideline glControls = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (glControls == null) {
        break missingId;
      }

      id = R.id.iv_language_code;
      ImageView ivLanguageCode = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivLanguageCode == null) {
        break missingId;
      }

      id = R.id.ll_remove;
      LinearLayout llRemove = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llRemove == null) {
        break missingId;
      }

      // Assigned from the root between the ll_remove and tv_language_code lookups. It needs no
      // null check because rootView is the view bind was given.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      id = R.id.tv_language_code;
      TextView tvLanguageCode = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLanguageCode == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      id = R.id.tv_no_test;
      TextView tvNoTest = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvNoTest == null) {
        break missingId;
      }

      id = R.id.tv_retry_date;
      TextView tvRetryDate = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRetryDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // This is the last lookup. The cast requires the view under this id to be a LoadingView or a
      // subclass of it.
      id = R.id.v_loading;
      LoadingView vLoading = (LoadingView) ViewFinder.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      // rootView is passed both as the root and as swipeRevealLayout, so both fields point at one
      // view; the other twelve arguments are the non-null lookup results.
      return new ListItemLanguageSkillBinding((SwipeRevealLayout) rootView, barrierControls,
          btnConfirm, btnResume, glControls, ivLanguageCode, llRemove, swipeRevealLayout,
          tvLanguageCode, tvLanguageName, tvNoTest, tvRetryDate, tvStatus, vLoading);
    }
    // Converts the stored numeric id to its resource name so the message identifies which layout
    // entry is absent. No holder is created on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
