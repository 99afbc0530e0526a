/*
 * Wraps the radio_item layout, whose whole content is a single RadioButton, and gives a typed
 * handle to it through getRoot.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

public final class RadioItemBinding {
  @NonNull
  private final RadioButton rootView;

  private RadioItemBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioItemBinding bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException whose message is rootView. A non-null view that
    // is not a RadioButton fails in the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RadioItemBinding((RadioButton) rootView);
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
