/*
 * Wraps a layout that is just one FragmentContainerView, handed out both as the root and as
 * container. inflate creates it detached, attaches it to the parent only on request, then calls
 * bind, which rejects null and casts the root without any child lookups.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

public final class FragmentMapTaskSelectorBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private FragmentMapTaskSelectorBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapTaskSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the view stays unattached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapTaskSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_task_selector, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapTaskSelectorBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below, so it is rejected here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Not a child lookup: container is the root itself.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new FragmentMapTaskSelectorBinding((FragmentContainerView) rootView, container);
  }
}
