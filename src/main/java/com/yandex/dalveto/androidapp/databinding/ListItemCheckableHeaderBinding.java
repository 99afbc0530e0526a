/*
 * Binds the list_item_checkable_header layout, a FrameLayout root that contains an
 * AppCompatCheckBox with ID checkBox. Unlike the category item, the check box here is a child, so
 * bind looks it up by ID. When the lookup returns null, bind throws with that ID's resource name.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ListItemCheckableHeaderBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  private ListItemCheckableHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCheckableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCheckableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_checkable_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCheckableHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With only one lookup, id is always R.id.checkBox when the error path runs.
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewFinder.find(rootView, R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout; the check
      // box was already cast above.
      return new ListItemCheckableHeaderBinding((FrameLayout) rootView, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
