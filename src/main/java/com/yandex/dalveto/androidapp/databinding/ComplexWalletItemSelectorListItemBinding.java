/*
 * Binds the list row used to choose an item: a LinearLayout root with an item icon, an item name
 * and a selection icon, each found by id. Both inflate overloads end in bind, which checks each
 * child in order and throws on the first one missing. On success the views are kept in final
 * fields next to the root.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ComplexWalletItemSelectorListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView selectedIcon;

  private ComplexWalletItemSelectorListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemIcon, @NonNull TextView itemName, @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.selectedIcon = selectedIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplexWalletItemSelectorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplexWalletItemSelectorListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the addView below does, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.complex_wallet_item_selector_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplexWalletItemSelectorListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in the order itemIcon, itemName, selectedIcon; for a row lacking both itemName
    // and selectedIcon, the error names itemName.
    missingId: {
      // The selector item binding uses the same R.id.itemIcon constant, but this lookup is made
      // against this binding's own root view.
      id = R.id.itemIcon;
      ImageView itemIcon = ViewFinder.findView(rootView, R.id.itemIcon);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewFinder.findView(rootView, R.id.itemName);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewFinder.findView(rootView, R.id.selectedIcon);
      if (selectedIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ComplexWalletItemSelectorListItemBinding((LinearLayout) rootView, itemIcon,
          itemName, selectedIcon);
    }
    // id was set just before the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
