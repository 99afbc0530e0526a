/*
 * Binds the item selector row: a ConstraintLayout root with an icon, a plain View used as a touch
 * area, a text for the selected item and a title, each found by id. inflate builds the tree and
 * passes it to bind. bind looks up the four views in order and throws on the first missing one,
 * naming its id. Callers reach the views through final public fields and the root through getRoot.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ComplexWalletItemSelectorItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final View selectItemTouchArea;

  @NonNull
  public final TextView selectedItem;

  @NonNull
  public final TextView title;

  private ComplexWalletItemSelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIcon, @NonNull View selectItemTouchArea,
      @NonNull TextView selectedItem, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.selectItemTouchArea = selectItemTouchArea;
    this.selectedItem = selectedItem;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplexWalletItemSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplexWalletItemSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attachment happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.complex_wallet_item_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplexWalletItemSelectorItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in the order itemIcon, selectItemTouchArea, selectedItem, title; if only
    // selectedItem and title were missing, the message would name selectedItem.
    missingId: {
      id = R.id.itemIcon;
      ImageView itemIcon = ViewFinder.findView(rootView, R.id.itemIcon);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.selectItemTouchArea;
      // The variable is typed only as View, so a view of any class under this id passes the
      // lookup.
      View selectItemTouchArea = ViewFinder.findView(rootView, R.id.selectItemTouchArea);
      if (selectItemTouchArea == null) {
        break missingId;
      }

      id = R.id.selectedItem;
      TextView selectedItem = ViewFinder.findView(rootView, R.id.selectedItem);
      if (selectedItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findView(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the root cast rejects any top view
      // that is not a ConstraintLayout.
      return new ComplexWalletItemSelectorItemBinding((ConstraintLayout) rootView, itemIcon,
          selectItemTouchArea, selectedItem, title);
    }
    // id names the lookup that broke out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
