/*
 * Binds the maintenance_break layout, a FrameLayout root holding one ImageView with id
 * maintenance_image. inflate() inflates the layout and delegates to bind(), which finds the image
 * and either returns the binding or throws naming the missing id.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class MaintenanceBreakBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView maintenanceImage;

  private MaintenanceBreakBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView maintenanceImage) {
    this.rootView = rootView;
    this.maintenanceImage = maintenanceImage;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceBreakBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params. The view is added
    // to parent below only when asked, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.maintenance_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceBreakBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.maintenance_image;
      ImageView maintenanceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (maintenanceImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new MaintenanceBreakBinding((FrameLayout) rootView, maintenanceImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
