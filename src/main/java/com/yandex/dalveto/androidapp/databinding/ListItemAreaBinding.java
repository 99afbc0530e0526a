/*
 * Wraps the list_item_area layout, a single TextView that acts as both root and textViewAreaName.
 * bind does no ID lookup: it casts the root and passes the same object for both constructor
 * arguments, so callers can set text through either field.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

public final class ListItemAreaBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewAreaName;

  private ListItemAreaBinding(@NonNull TextView rootView, @NonNull TextView textViewAreaName) {
    this.rootView = rootView;
    this.textViewAreaName = textViewAreaName;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAreaBinding bind(@NonNull View rootView) {
    // Rejects a null root, which the annotation alone does not stop, with a NullPointerException
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textViewAreaName = (TextView) rootView;

    return new ListItemAreaBinding((TextView) rootView, textViewAreaName);
  }
}
