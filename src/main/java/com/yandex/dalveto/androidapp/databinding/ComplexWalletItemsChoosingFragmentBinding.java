/*
 * Binds the item choosing screen, whose root is a RecyclerView that is also exposed as itemsList,
 * so both fields refer to one object. inflate creates it, and bind wraps it without any id lookup.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;

public final class ComplexWalletItemsChoosingFragmentBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView itemsList;

  private ComplexWalletItemsChoosingFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView itemsList) {
    this.rootView = rootView;
    this.itemsList = itemsList;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplexWalletItemsChoosingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplexWalletItemsChoosingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.complex_wallet_items_choosing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplexWalletItemsChoosingFragmentBinding bind(@NonNull View rootView) {
    // Checked here because no lookup would otherwise reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast.
    RecyclerView itemsList = (RecyclerView) rootView;

    return new ComplexWalletItemsChoosingFragmentBinding((RecyclerView) rootView, itemsList);
  }
}
