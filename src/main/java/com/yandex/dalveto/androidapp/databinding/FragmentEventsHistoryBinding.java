/*
 * Binds the events-history layout, whose root is a RecyclerView with no child views to look up.
 * inflate loads R.layout.fragment_events_history and calls bind. bind only null-checks and casts
 * the root.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;

public final class FragmentEventsHistoryBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same RecyclerView as rootView. The field name is used exactly as written.
   */
  @NonNull
  public final RecyclerView recyclerViewEvnentsHistory;

  private FragmentEventsHistoryBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewEvnentsHistory) {
    this.rootView = rootView;
    this.recyclerViewEvnentsHistory = recyclerViewEvnentsHistory;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_events_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsHistoryBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView, so this check is what makes a null root fail fast, with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView recyclerViewEvnentsHistory = (RecyclerView) rootView;

    return new FragmentEventsHistoryBinding((RecyclerView) rootView, recyclerViewEvnentsHistory);
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
