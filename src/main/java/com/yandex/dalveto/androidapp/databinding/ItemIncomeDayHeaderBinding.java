/*
 * Wraps the item_income_day_header layout, a single TextView that serves as both root and
 * dateAndIncome. inflate creates the view and bind casts it with no ID lookup, so getRoot and
 * dateAndIncome return the same object.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

public final class ItemIncomeDayHeaderBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dateAndIncome;

  private ItemIncomeDayHeaderBinding(@NonNull TextView rootView, @NonNull TextView dateAndIncome) {
    this.rootView = rootView;
    this.dateAndIncome = dateAndIncome;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeDayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_income_day_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeDayHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root is the text view; the cast throws
    // ClassCastException if the layout root is some other view type.
    TextView dateAndIncome = (TextView) rootView;

    return new ItemIncomeDayHeaderBinding((TextView) rootView, dateAndIncome);
  }
}
