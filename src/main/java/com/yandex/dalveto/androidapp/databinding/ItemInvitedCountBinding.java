/*
 * Binds the item_invited_count layout, a ConstraintLayout root holding the count, date and dots
 * text views. The inflate overloads build the view and hand it to bind. bind looks up the three
 * children by ID in that order and builds the holder only when all are found. Otherwise it throws,
 * naming the first ID whose lookup returned null.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ItemInvitedCountBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dots;

  private ItemInvitedCountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull TextView date, @NonNull TextView dots) {
    this.rootView = rootView;
    this.count = count;
    this.date = date;
    this.dots = dots;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitedCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitedCountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout params; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_invited_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitedCountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order decides the message: if date and dots are both missing, the break happens at date, so
    // id holds R.id.date when the error is built.
    missingId: {
      id = R.id.count;
      TextView count = (TextView) ViewFinder.find(rootView, R.id.count);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewFinder.find(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.dots;
      TextView dots = (TextView) ViewFinder.find(rootView, R.id.dots);
      if (dots == null) {
        break missingId;
      }

      return new ItemInvitedCountBinding((ConstraintLayout) rootView, count, date, dots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
