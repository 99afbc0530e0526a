/*
 * Wraps an inflated average-time layout and exposes its root ConstraintLayout plus three TextViews
 * found by ID. Either inflate overload turns the layout into a view tree and passes its root to
 * bind. bind looks each child up in a fixed order and builds the instance only when all three are
 * present; otherwise it throws with the resource name of the first missing ID.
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

public final class SnippetAverageTimeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView timeBottomText;

  @NonNull
  public final TextView timeSign;

  @NonNull
  public final TextView timeValue;

  private SnippetAverageTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timeBottomText, @NonNull TextView timeSign, @NonNull TextView timeValue) {
    this.rootView = rootView;
    this.timeBottomText = timeBottomText;
    this.timeSign = timeSign;
    this.timeValue = timeValue;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnippetAverageTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnippetAverageTimeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout parameters
    // without attaching it. Attaching happens on the next line, so when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.snippet_average_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnippetAverageTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.time_bottom_text;
      TextView timeBottomText = ViewFinder.findViewById(rootView, id);
      if (timeBottomText == null) {
        break missingId;
      }

      id = R.id.time_sign;
      TextView timeSign = ViewFinder.findViewById(rootView, id);
      if (timeSign == null) {
        break missingId;
      }

      id = R.id.time_value;
      TextView timeValue = ViewFinder.findViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      return new SnippetAverageTimeBinding((ConstraintLayout) rootView, timeBottomText, timeSign,
          timeValue);
    }
    // id still holds the ID of the lookup that broke out of the block. For example, a layout
    // lacking time_sign reports that name, in the package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
