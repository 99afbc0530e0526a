package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.fragment_categories: a FrameLayout root that holds a single required
 * RecyclerView.
 */
public final class FragmentCategoriesBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvProjectCategories;

  private FragmentCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvProjectCategories) {
    this.rootView = rootView;
    this.rvProjectCategories = rvProjectCategories;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params, and the attach is done by addView below. That
    // attach needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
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
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the break skips construction, and id still names
    // rvProjectCategories for the message.
    missingId: {
      id = R.id.rvProjectCategories;
      RecyclerView rvProjectCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProjectCategories == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentCategoriesBinding((FrameLayout) rootView, rvProjectCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
