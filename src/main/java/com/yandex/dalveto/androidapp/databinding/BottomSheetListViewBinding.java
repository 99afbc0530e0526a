/*
 * Gives typed access to the bottom_sheet_list_view layout, whose root is a CoordinatorLayout
 * holding a frame layout, an empty-state text view and a RecyclerViewWithHeightConsumer. inflate
 * creates the root detached and adds it to a parent only if asked, then calls bind. bind finds the
 * three views by id under that root and throws on the first one missing.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.RecyclerViewWithHeightConsumer;

public final class BottomSheetListViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerViewWithHeightConsumer listViewBottomSheet;

  /**
   * Called only by bind, once all three child views have been found.
   */
  private BottomSheetListViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheetLayout, @NonNull TextView emptyText,
      @NonNull RecyclerViewWithHeightConsumer listViewBottomSheet) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.emptyText = emptyText;
    this.listViewBottomSheet = listViewBottomSheet;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent and does not attach it.
   */
  @NonNull
  public static BottomSheetListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetListViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the parent is used only for layout
    // params, and the attaching is done just below.
    View root = inflater.inflate(R.layout.bottom_sheet_list_view, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bottom_sheet_layout, then empty_text, then list_view_bottom_sheet, and stops at the
   * first id with no matching view.
   */
  @NonNull
  public static BottomSheetListViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.bottom_sheet_layout;
      FrameLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.list_view_bottom_sheet;
      RecyclerViewWithHeightConsumer listViewBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (listViewBottomSheet == null) {
        break missingId;
      }

      // Succeeds only when rootView is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetListViewBinding((CoordinatorLayout) rootView, bottomSheetLayout,
          emptyText, listViewBottomSheet);
    }
    // id is the one from the lookup that failed, so the message points at that view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
