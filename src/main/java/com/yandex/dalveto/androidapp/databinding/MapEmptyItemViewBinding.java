/*
 * Wraps the empty map item layout, whose root is a card, and exposes its one loading view. Either
 * inflate overload produces the root view and passes it to bind. bind checks that the required
 * child exists and builds the holder.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class MapEmptyItemViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LoadingView loading;

  private MapEmptyItemViewBinding(@NonNull CardView rootView, @NonNull LoadingView loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapEmptyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapEmptyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while parent still supplies the
    // layout parameters. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.map_empty_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapEmptyItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LoadingView loading = (LoadingView) ViewFinder.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }

      return new MapEmptyItemViewBinding((CardView) rootView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
