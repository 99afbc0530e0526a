/*
 * Binds the host layout, whose root is itself a FragmentContainerView, so getRoot and container
 * return the same view. inflate builds it, and bind wraps it without any id lookup.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.yandex.dalveto.androidapp.R;

public final class ComplexWalletHostFragmentBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private ComplexWalletHostFragmentBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplexWalletHostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplexWalletHostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.complex_wallet_host_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplexWalletHostFragmentBinding bind(@NonNull View rootView) {
    // There is no lookup here that would reject a null root, so it is checked directly and
    // reported by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root; a root of any other type fails this cast with
    // ClassCastException.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new ComplexWalletHostFragmentBinding((FragmentContainerView) rootView, container);
  }
}
