/*
 * Binds R.layout.min_max_money, a LinearLayout holding three text views: tv_min, tv_max and
 * tv_current. inflate builds the layout and hands it to bind. bind finds each view by ID and
 * returns the binding, or throws naming the first one missing.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class MinMaxMoneyBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatTextView rather than TextView. The view with ID tv_current must be of
   * that type, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatTextView tvCurrent;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  private MinMaxMoneyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvCurrent,
      @NonNull TextView tvMax, @NonNull TextView tvMin) {
    this.rootView = rootView;
    this.tvCurrent = tvCurrent;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinMaxMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinMaxMoneyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false returns the LinearLayout root rather than the parent. Attaching, when asked, is done
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.min_max_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinMaxMoneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order tv_current, tv_max, tv_min. If tv_current and tv_min are both
      // missing, the error reports tv_current.
      id = R.id.tv_current;
      AppCompatTextView tvCurrent = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      return new MinMaxMoneyBinding((LinearLayout) rootView, tvCurrent, tvMax, tvMin);
    }
    // Only reached via a break, with id holding the failed ID. getResourceName turns that ID into
    // text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
