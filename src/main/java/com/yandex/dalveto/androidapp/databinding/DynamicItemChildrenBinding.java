/*
 * Holds the two text views of the dynamic_item_children layout after its views are inflated
 * straight into a caller's parent, so that parent serves as the binding's root. inflate adds the
 * layout's views to parent and hands parent to bind, which looks up both text views by ID and
 * throws if either is absent.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;

public final class DynamicItemChildrenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final TextView fieldValue;

  private DynamicItemChildrenBinding(@NonNull View rootView, @NonNull TextView fieldName,
      @NonNull TextView fieldValue) {
    this.rootView = rootView;
    this.fieldName = fieldName;
    this.fieldValue = fieldValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicItemChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are attached to it and it becomes the root, so
    // a null parent is rejected before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, which is why bind is run on
    // parent and not on the returned view.
    inflater.inflate(R.layout.dynamic_item_children, parent);
    return bind(parent);
  }

  @NonNull
  public static DynamicItemChildrenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first missing ID breaks out of the block to the error
      // path, so only that one ID is reported.
      TextView fieldName = ViewBindings.findChildViewById(rootView, R.id.field_name);
      if (fieldName == null) {
        id = R.id.field_name;
        break missingId;
      }
      TextView fieldValue = ViewBindings.findChildViewById(rootView, R.id.field_value);
      if (fieldValue == null) {
        id = R.id.field_value;
        break missingId;
      }
      return new DynamicItemChildrenBinding(rootView, fieldName, fieldValue);
    }
    // Turns the numeric ID into its full resource name, such as one ending in id/field_value, so
    // the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
