/*
 * Binds the holder layout: a ConstraintLayout root with one FragmentContainerView child found by
 * id. inflate produces the view and delegates to bind. bind either returns the binding or, when
 * that child is missing, throws an exception naming the container id.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ComplexWalletFragmentHolderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  private ComplexWalletFragmentHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplexWalletFragmentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplexWalletFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and the parent only supplies layout params. The addView
    // below attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.complex_wallet_fragment_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplexWalletFragmentHolderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // With a single lookup, any failure reported below always names the container id.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewFinder.findView(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ComplexWalletFragmentHolderBinding((ConstraintLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
