/*
 * Wraps the listitem_transactions_bottom layout and keeps only its root view. There are no child
 * lookups, so bind() accepts any View and fails only on null.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

public final class ListitemTransactionsBottomBinding {
  @NonNull
  private final View rootView;

  private ListitemTransactionsBottomBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemTransactionsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemTransactionsBottomBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root gets parent's layout params without being added. The
    // view is added only when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_transactions_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemTransactionsBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListitemTransactionsBottomBinding(rootView);
  }
}
