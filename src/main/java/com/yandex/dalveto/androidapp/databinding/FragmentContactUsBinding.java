package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.fragment_contact_us. container and the private rootView hold the same
 * FrameLayout instance.
 */
public final class FragmentContactUsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contactUsItems;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LoadingView loadingView;

  private FragmentContactUsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contactUsItems, @NonNull FrameLayout container,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.contactUsItems = contactUsItems;
    this.container = container;
    this.loadingView = loadingView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the view binding object from the passed-in LayoutInflater.
   *
   * @param inflater LayoutInflater used to inflate the binding layout
   * @param parent Optional view to be the parent of the binding layout (defaults to null)
   * @param attachToParent Whether the newly inflated binding layout should be attached to the parent view (defaults to false)
   */
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches by hand, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy to an object instance.
   *
   * @param rootView The view at the root of the hierarchy to be bound
   */
  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contactUsItems;
      RecyclerView contactUsItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (contactUsItems == null) {
        break missingId;
      }

      // container is the root itself, not a lookup, so it can never be missing and id keeps the
      // contactUsItems value. A non-FrameLayout root throws ClassCastException here, before
      // loadingView is looked up.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new FragmentContactUsBinding((FrameLayout) rootView, contactUsItems, container,
          loadingView);
    }
    // id names the first missing view: contactUsItems if that one is absent, otherwise
    // loadingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
