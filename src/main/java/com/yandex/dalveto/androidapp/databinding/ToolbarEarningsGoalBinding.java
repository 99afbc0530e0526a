/*
 * Binds the toolbar_earnings_goal layout: a title, a back ImageButton, an action ImageButton, a
 * text action Button and a Barrier, all under a ConstraintLayout root. inflate builds the tree and
 * calls bind, which looks up the five children in a fixed order. It stops at the first one absent
 * with a NullPointerException naming its id. Both action views are required, so the layout must
 * contain both.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ToolbarEarningsGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierAction;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final ImageButton imageButtonAction;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final TextView textViewTitle;

  private ToolbarEarningsGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierAction, @NonNull Button buttonAction,
      @NonNull ImageButton imageButtonAction, @NonNull ImageButton imageButtonBack,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.barrierAction = barrierAction;
    this.buttonAction = buttonAction;
    this.imageButtonAction = imageButtonAction;
    this.imageButtonBack = imageButtonBack;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEarningsGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarEarningsGoalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attach is false. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.toolbar_earnings_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEarningsGoalBinding bind(@NonNull View rootView) {
    int id;
    // The order is barrierAction, buttonAction, imageButtonAction, imageButtonBack, textViewTitle.
    // id tracks the current step, so the error names the earliest missing child.
    missingId: {
      // The Barrier is a ConstraintLayout helper, yet it is fetched and required like the visible
      // widgets, so it must keep this id in the layout.
      id = R.id.barrierAction;
      Barrier barrierAction = (Barrier) ViewFinder.findChildViewById(rootView, id);
      if (barrierAction == null) {
        break missingId;
      }

      id = R.id.buttonAction;
      Button buttonAction = (Button) ViewFinder.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.imageButtonAction;
      ImageButton imageButtonAction = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (imageButtonAction == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ToolbarEarningsGoalBinding((ConstraintLayout) rootView, barrierAction, buttonAction,
          imageButtonAction, imageButtonBack, textViewTitle);
    }
    // Example: if every child except imageButtonBack exists, the block breaks with id equal to
    // R.id.imageButtonBack, and textViewTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
