/*
 * Wraps the list_item_area_hint layout, whose root TextView is also textViewHint. The inflate
 * overloads create the view, and bind casts the root without any child lookup, so getRoot and
 * textViewHint refer to one object.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

public final class ListItemAreaHintBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewHint;

  private ListItemAreaHintBinding(@NonNull TextView rootView, @NonNull TextView textViewHint) {
    this.rootView = rootView;
    this.textViewHint = textViewHint;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAreaHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAreaHintBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_area_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAreaHintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView; no ID is involved,
    // so there is no missing-view error path.
    TextView textViewHint = (TextView) rootView;

    return new ListItemAreaHintBinding((TextView) rootView, textViewHint);
  }
}
