/*
 * Binds the date-time completion layout, a ConstraintLayout with two text views, date and
 * rewardSum, and two Guideline views. The inflate overloads create the view from its layout
 * resource and give it to bind. bind looks up the four children in order and throws a
 * NullPointerException naming the first one it cannot find. Guidelines are required like any other
 * view, so a layout lacking either one fails in bind.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class DateTimeDoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final Guideline guidlineContactUs;

  @NonNull
  public final TextView rewardSum;

  @NonNull
  public final Guideline topGuideline;

  private DateTimeDoneLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull Guideline guidlineContactUs, @NonNull TextView rewardSum,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.date = date;
    this.guidlineContactUs = guidlineContactUs;
    this.rewardSum = rewardSum;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimeDoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimeDoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.date_time_done_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimeDoneLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order date, guidlineContactUs, reward_sum, top_guideline, and id
      // records the current one so the error names the first that is missing.
      id = R.id.date;
      TextView date = (TextView) ViewFinder.find(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.guidlineContactUs;
      // The cast throws ClassCastException if the view with this ID is not a Guideline, rather
      // than reaching the missing-ID path.
      Guideline guidlineContactUs = (Guideline) ViewFinder.find(rootView, R.id.guidlineContactUs);
      if (guidlineContactUs == null) {
        break missingId;
      }

      id = R.id.reward_sum;
      TextView rewardSum = (TextView) ViewFinder.find(rootView, R.id.reward_sum);
      if (rewardSum == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = (Guideline) ViewFinder.find(rootView, R.id.top_guideline);
      if (topGuideline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DateTimeDoneLayoutBinding((ConstraintLayout) rootView, date, guidlineContactUs,
          rewardSum, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
