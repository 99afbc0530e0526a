/*
 * Wraps the list_item_checkable_category layout, whose root is itself an AppCompatCheckBox. bind
 * checks the root for null, casts it and stores it twice, so checkBox and getRoot return the same
 * object. There is no ID lookup and so no missing-view path.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.yandex.dalveto.androidapp.R;

public final class ListItemCheckableCategoryBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  private ListItemCheckableCategoryBinding(@NonNull AppCompatCheckBox rootView,
      @NonNull AppCompatCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCheckableCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout params during inflation; the view joins the parent
   * only if attachToParent is true, and bind then wraps the root.
   */
  @NonNull
  public static ListItemCheckableCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_checkable_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCheckableCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatCheckBox checkBox = (AppCompatCheckBox) rootView;

    return new ListItemCheckableCategoryBinding((AppCompatCheckBox) rootView, checkBox);
  }
}
