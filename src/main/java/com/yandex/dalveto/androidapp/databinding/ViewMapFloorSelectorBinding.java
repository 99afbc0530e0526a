/*
 * Binds the map floor selector layout, which is merged into a caller-supplied parent and holds a
 * single NumberPicker from the workspace map views. inflate attaches the layout to the parent and
 * binds that parent as root. bind needs only the one child, so it checks it directly without a
 * labeled block.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.NumberPicker;

public final class ViewMapFloorSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberPicker levelSelector;

  private ViewMapFloorSelectorBinding(@NonNull View rootView, @NonNull NumberPicker levelSelector) {
    this.rootView = rootView;
    this.levelSelector = levelSelector;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapFloorSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    int id = R.layout.view_map_floor_selector;
    inflater.inflate(id, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMapFloorSelectorBinding bind(@NonNull View rootView) {
    // If the picker is not found beneath rootView, the exception names its resource ID, which
    // makes a layout mismatch easy to trace.
    int id = R.id.levelSelector;
    NumberPicker levelSelector = ViewBindings.findChildViewById(rootView, id);
    if (levelSelector == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewMapFloorSelectorBinding((View) rootView, levelSelector);
  }
}
