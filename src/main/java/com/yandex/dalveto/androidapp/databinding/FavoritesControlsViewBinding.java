/*
 * Binds the favorites_controls_view layout, whose root is a FavoritesControlsView containing one
 * MaterialButton with ID btn_favorites. Each inflate overload inflates the layout unattached,
 * attaches it if asked, and passes the root to bind, which finds the button and casts the root.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsView;

public final class FavoritesControlsViewBinding implements ViewBinding {
  @NonNull
  private final FavoritesControlsView rootView;

  @NonNull
  public final MaterialButton btnFavorites;

  private FavoritesControlsViewBinding(@NonNull FavoritesControlsView rootView,
      @NonNull MaterialButton btnFavorites) {
    this.rootView = rootView;
    this.btnFavorites = btnFavorites;
  }

  @Override
  @NonNull
  public FavoritesControlsView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesControlsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesControlsViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; the manual addView below
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.favorites_controls_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesControlsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Without btn_favorites the method breaks to the error path and never builds the binding.
      MaterialButton btnFavorites = ViewBindings.findChildViewById(rootView, R.id.btn_favorites);
      if (btnFavorites == null) {
        id = R.id.btn_favorites;
        break missingId;
      }
      // The cast comes after the lookup, so a layout missing the button reports the missing ID
      // even if the root also has the wrong type.
      return new FavoritesControlsViewBinding((FavoritesControlsView) rootView, btnFavorites);
    }
    // Resolves the numeric ID to a name ending in id/btn_favorites so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
