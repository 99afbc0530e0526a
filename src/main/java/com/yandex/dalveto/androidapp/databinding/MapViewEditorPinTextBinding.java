/*
 * Binds a layout made of a single text view used for editor pin text, so the root and the textView
 * field are the same object. Both inflate overloads delegate to bind.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.R;

public final class MapViewEditorPinTextBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private MapViewEditorPinTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewEditorPinTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewEditorPinTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attaching is done by the addView
    // call rather than by the inflater.
    View root = inflater.inflate(R.layout.map_view_editor_pin_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewEditorPinTextBinding bind(@NonNull View rootView) {
    // With no child to look up, a null root is the only failure checked here. A root that is not a
    // TextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new MapViewEditorPinTextBinding((TextView) rootView, textView);
  }
}
