/*
 * Wraps the price_seekbar layout, whose root view is itself the SeekBar, so there are no child
 * views to look up.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

public final class PriceSeekbarBinding {
  @NonNull
  private final SeekBar rootView;

  @NonNull
  public final SeekBar seekBar;

  private PriceSeekbarBinding(@NonNull SeekBar rootView, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.seekBar = seekBar;
  }

  @NonNull
  public SeekBar getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind receives the SeekBar root and not the parent.
    View root = inflater.inflate(R.layout.price_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceSeekbarBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException with the message
    // rootView. The NonNull annotation does not enforce this at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // seekBar and rootView end up as the same object. Any view that is not a SeekBar makes this
    // cast throw ClassCastException.
    SeekBar seekBar = (SeekBar) rootView;

    return new PriceSeekbarBinding((SeekBar) rootView, seekBar);
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
