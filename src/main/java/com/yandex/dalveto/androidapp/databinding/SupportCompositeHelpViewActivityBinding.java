/*
 * Binds the composite help layout: a root CoordinatorLayout holding a RecyclerView for the items
 * list. inflate creates the view tree, and bind looks up the one RecyclerView by ID and then casts
 * the root. If the RecyclerView is absent, bind fails with its resource name.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class SupportCompositeHelpViewActivityBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView itemsList;

  private SupportCompositeHelpViewActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView itemsList) {
    this.rootView = rootView;
    this.itemsList = itemsList;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportCompositeHelpViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportCompositeHelpViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so it picks up the parent's layout parameters. When
    // attachToParent is true, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.support_composite_help_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportCompositeHelpViewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.items_list;
      RecyclerView itemsList = ViewFinder.findViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout root; anything else throws ClassCastException.
      return new SupportCompositeHelpViewActivityBinding((CoordinatorLayout) rootView, itemsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
