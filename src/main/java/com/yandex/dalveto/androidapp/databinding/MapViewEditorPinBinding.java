/*
 * Binds the editor pin views that a layout adds straight into a caller-supplied parent, exposing
 * the pin image and two text-related images. Unlike the other bindings, there is no standalone
 * inflate: the parent becomes the root, so getRoot returns that parent.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class MapViewEditorPinBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final ImageView textHolder;

  @NonNull
  public final ImageView textIndicator;

  private MapViewEditorPinBinding(@NonNull View rootView, @NonNull ImageView pin,
      @NonNull ImageView textHolder, @NonNull ImageView textIndicator) {
    this.rootView = rootView;
    this.pin = pin;
    this.textHolder = textHolder;
    this.textIndicator = textIndicator;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewEditorPinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. The children are then looked
    // up from parent itself, and each further call adds another set of views beneath it.
    inflater.inflate(R.layout.map_view_editor_pin, parent);
    return bind(parent);
  }

  @NonNull
  public static MapViewEditorPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go pin, textHolder, textIndicator, and the first one that comes back null is the
      // view named in the exception.
      ImageView pin = (ImageView) ViewFinder.findChildViewById(rootView, R.id.pin);
      if (pin == null) {
        id = R.id.pin;
        break missingId;
      }
      ImageView textHolder = (ImageView) ViewFinder.findChildViewById(rootView, R.id.textHolder);
      if (textHolder == null) {
        id = R.id.textHolder;
        break missingId;
      }
      ImageView textIndicator = (ImageView) ViewFinder.findChildViewById(rootView, R.id.textIndicator);
      if (textIndicator == null) {
        id = R.id.textIndicator;
        break missingId;
      }
      // rootView is kept as a plain View because here it is whatever parent group the views were
      // inflated into.
      return new MapViewEditorPinBinding(rootView, pin, textHolder, textIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
