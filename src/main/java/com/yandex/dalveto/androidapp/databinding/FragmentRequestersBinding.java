/*
 * Binds the requesters screen: a FrameLayout root holding a loading view and the requesters list.
 * The inflate overloads build the layout detached, attach it only on request, and pass the root to
 * bind. bind requires both children and returns a holder exposing them as non-null fields.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRequestersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerViewRequesters;

  private FragmentRequestersBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerViewRequesters) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerViewRequesters = recyclerViewRequesters;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the caller adds the returned root to a container itself.
   */
  @NonNull
  public static FragmentRequestersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the inflater returns the root rather than parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_requesters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestersBinding bind(@NonNull View rootView) {
    int id;
    // The loading view is checked before the list, so if both are missing the message names
    // loadingView.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerViewRequesters;
      RecyclerView recyclerViewRequesters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRequesters == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type.
      return new FragmentRequestersBinding((FrameLayout) rootView, loadingView, recyclerViewRequesters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its full resource name inside a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
