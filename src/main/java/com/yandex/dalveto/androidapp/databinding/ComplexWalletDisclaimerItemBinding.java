/*
 * Binds the disclaimer layout, whose top view is itself a single TextView, so no child lookups are
 * needed. inflate creates the view and hands it to bind, which wraps it.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

public final class ComplexWalletDisclaimerItemBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ComplexWalletDisclaimerItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplexWalletDisclaimerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplexWalletDisclaimerItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.complex_wallet_disclaimer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplexWalletDisclaimerItemBinding bind(@NonNull View rootView) {
    // This bind does no lookup that would reject a null root, so the null case is checked here and
    // reported by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and text fields hold the same object, and a root that is not a TextView fails this
    // cast.
    TextView text = (TextView) rootView;

    return new ComplexWalletDisclaimerItemBinding((TextView) rootView, text);
  }
}
