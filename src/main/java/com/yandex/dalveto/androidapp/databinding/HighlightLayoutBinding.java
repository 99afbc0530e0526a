/*
 * Binds a highlight block of three images, a description text and a LoadingView, whose views are
 * placed directly into a caller-supplied parent. inflate requires that parent, inflates into it
 * and binds it, so getRoot returns the parent itself. bind resolves the five IDs in a fixed order
 * and throws a NullPointerException with the first unresolved ID's resource name, so a partial
 * binding is never returned.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class HighlightLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView highlightDescription;

  @NonNull
  public final ImageView mapPin;

  @NonNull
  public final LoadingView nearbyLoading;

  private HighlightLayoutBinding(@NonNull View rootView, @NonNull ImageView arrowRight,
      @NonNull ImageView backgroundImage, @NonNull TextView highlightDescription,
      @NonNull ImageView mapPin, @NonNull LoadingView nearbyLoading) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.backgroundImage = backgroundImage;
    this.highlightDescription = highlightDescription;
    this.mapPin = mapPin;
    this.nearbyLoading = nearbyLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter's @NonNull is not enforced at runtime, and this check makes a null parent fail
    // with a clear message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent as part of inflating, and the lookups below then run
    // against parent.
    inflater.inflate(R.layout.highlight_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HighlightLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only the ID of the first failed lookup survives. If both mapPin and nearbyLoading are
    // missing, the message names mapPin, because the block is left before nearbyLoading is tried.
    missingId: {
      id = R.id.arrowRight;
      ImageView arrowRight = (ImageView) ViewFinder.find(rootView, R.id.arrowRight);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = (ImageView) ViewFinder.find(rootView, R.id.backgroundImage);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.highlightDescription;
      TextView highlightDescription = (TextView) ViewFinder.find(rootView, R.id.highlightDescription);
      if (highlightDescription == null) {
        break missingId;
      }

      id = R.id.mapPin;
      ImageView mapPin = (ImageView) ViewFinder.find(rootView, R.id.mapPin);
      if (mapPin == null) {
        break missingId;
      }

      id = R.id.nearbyLoading;
      // Each cast assumes the view under the ID has the declared class; a different class fails
      // with ClassCastException, not with the missing-view exception.
      LoadingView nearbyLoading = (LoadingView) ViewFinder.find(rootView, R.id.nearbyLoading);
      if (nearbyLoading == null) {
        break missingId;
      }

      // rootView is stored uncast, so bind accepts whatever view contains these five children.
      return new HighlightLayoutBinding(rootView, arrowRight, backgroundImage, highlightDescription,
          mapPin, nearbyLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
