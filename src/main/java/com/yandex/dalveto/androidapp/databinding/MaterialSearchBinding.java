/*
 * Binds a layout whose root is the search view itself, so getRoot and searchView return the same
 * MaterialSearchView instance. Inflation runs through bind, as in the other bindings.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.external.com.miguelcatalan.materialsearchview.MaterialSearchView;

public final class MaterialSearchBinding {
  @NonNull
  private final MaterialSearchView rootView;

  @NonNull
  public final MaterialSearchView searchView;

  private MaterialSearchBinding(@NonNull MaterialSearchView rootView,
      @NonNull MaterialSearchView searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @NonNull
  public MaterialSearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; adding the view happens in the branch below.
    View root = inflater.inflate(R.layout.material_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialSearchBinding bind(@NonNull View rootView) {
    // The layout has no children to resolve by id, so only a null root is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type makes this cast throw ClassCastException.
    MaterialSearchView searchView = (MaterialSearchView) rootView;

    return new MaterialSearchBinding((MaterialSearchView) rootView, searchView);
  }
}
