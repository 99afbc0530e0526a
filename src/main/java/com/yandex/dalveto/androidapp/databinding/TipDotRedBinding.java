/*
 * Binds the tip_dot_red layout, whose root is itself the dot ImageView. bind has no children to
 * find, so it only checks the root for null and casts it.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

public final class TipDotRedBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView tipDot;

  private TipDotRedBinding(@NonNull ImageView rootView, @NonNull ImageView tipDot) {
    this.rootView = rootView;
    this.tipDot = tipDot;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TipDotRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDotRedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tip_dot_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDotRedBinding bind(@NonNull View rootView) {
    // The explicit null check gives a named NullPointerException. There is no missing-id path here
    // because no child lookup happens.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tipDot and the root are the same object, so changes made through either field affect the
    // same view.
    ImageView tipDot = (ImageView) rootView;

    return new TipDotRedBinding((ImageView) rootView, tipDot);
  }
}
