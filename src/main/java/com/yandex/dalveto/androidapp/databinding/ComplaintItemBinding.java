/*
 * Wraps the complaint_item layout, whose root is a SwitchableButton. That one view serves as both
 * the root and the switchableButton field. Inflation hands the root to bind, which only checks it
 * for null and casts it.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.SwitchableButton;

public final class ComplaintItemBinding implements ViewBinding {
  @NonNull
  private final SwitchableButton rootView;

  /**
   * Same object as rootView; bind gives both constructor parameters the one cast root.
   */
  @NonNull
  public final SwitchableButton switchableButton;

  private ComplaintItemBinding(@NonNull SwitchableButton rootView,
      @NonNull SwitchableButton switchableButton) {
    this.rootView = rootView;
    this.switchableButton = switchableButton;
  }

  @Override
  @NonNull
  public SwitchableButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams, since attachToRoot is false; the inflated
    // SwitchableButton is returned for bind.
    View root = inflater.inflate(R.layout.complaint_item, parent, false);
    // A null parent with attachToParent true fails at addView, so attaching requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintItemBinding bind(@NonNull View rootView) {
    // Catches a null argument early with a message that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a SwitchableButton.
    return new ComplaintItemBinding((SwitchableButton) rootView, (SwitchableButton) rootView);
  }
}
