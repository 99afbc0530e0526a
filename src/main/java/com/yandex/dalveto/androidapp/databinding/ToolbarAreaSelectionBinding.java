/*
 * Binds the toolbar_area_selection layout: a navigation ImageButton and a search edit text under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which fetches both
 * children by id and fails with a NullPointerException naming the first id missing.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ToolbarAreaSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonNavigation;

  @NonNull
  public final AppCompatEditText editTextSearch;

  private ToolbarAreaSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonNavigation, @NonNull AppCompatEditText editTextSearch) {
    this.rootView = rootView;
    this.buttonNavigation = buttonNavigation;
    this.editTextSearch = editTextSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAreaSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAreaSelectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach=false keeps the root as the return value. The manual addView then requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_area_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAreaSelectionBinding bind(@NonNull View rootView) {
    int id;
    // buttonNavigation is looked up first. id is set before each lookup, so a break leaves it
    // naming the child that was not found.
    missingId: {
      id = R.id.buttonNavigation;
      ImageButton buttonNavigation = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (buttonNavigation == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      // The cast requires the view with this id to be an AppCompatEditText or a subclass; any
      // other view type at this id throws ClassCastException.
      AppCompatEditText editTextSearch = (AppCompatEditText) ViewFinder.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      return new ToolbarAreaSelectionBinding((ConstraintLayout) rootView, buttonNavigation,
          editTextSearch);
    }
    // The name is read from rootView's resources, so the message shows the readable id name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
