/*
 * Wraps the preference_divider layout, whose root is used as a plain View with no children bound,
 * so getRoot is the only accessor.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

public final class PreferenceDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PreferenceDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceDividerBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at runtime, so this check fails fast with the message
    // rootView; since no cast follows, any View type is accepted as root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PreferenceDividerBinding(rootView);
  }
}
