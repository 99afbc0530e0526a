/*
 * Binds the income list item, a ConstraintLayout root holding six TextViews. inflate creates the
 * layout from its resource and delegates to bind, which finds each text view by id in a fixed
 * order and returns the holder only when all six are present. The first missing id is turned into
 * a NullPointerException carrying its resource name. The holder's fields are final and cannot
 * change after construction.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ListItemIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonus;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView referenceTextViewForBonus;

  @NonNull
  public final TextView requester;

  @NonNull
  public final TextView title;

  private ListItemIncomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bonus,
      @NonNull TextView income, @NonNull TextView message,
      @NonNull TextView referenceTextViewForBonus, @NonNull TextView requester,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.income = income;
    this.message = message;
    this.referenceTextViewForBonus = referenceTextViewForBonus;
    this.requester = requester;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIncomeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params during inflation. The view joins the parent
    // solely through the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run bonus, income, message, referenceTextViewForBonus, requester, title. If both
   * message and title are absent, the error names message, because the block is left at the first
   * null.
   */
  @NonNull
  public static ListItemIncomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bonus;
      TextView bonus = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.referenceTextViewForBonus;
      TextView referenceTextViewForBonus = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (referenceTextViewForBonus == null) {
        break missingId;
      }

      id = R.id.requester;
      TextView requester = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (requester == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child is found, so a wrong
      // root type surfaces only when all six ids resolve.
      return new ListItemIncomeBinding((ConstraintLayout) rootView, bonus, income, message,
          referenceTextViewForBonus, requester, title);
    }
    // id holds the last value assigned before the break, which is the id whose lookup came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
