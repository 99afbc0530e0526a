/*
 * Binds the settings_size_preference layout: a LinearLayout root with a clear button and a title
 * text. inflate creates the tree and passes it to bind. bind casts the root, then looks up the two
 * children in order, and either builds the holder or throws with the first missing id's name. The
 * root is stored twice, as rootView and as the public settingsSize field.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsSizePreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, made public so callers can use it without getRoot.
   */
  @NonNull
  public final LinearLayout settingsSize;

  @NonNull
  public final Button sizeClear;

  @NonNull
  public final TextView sizeTitle;

  private SettingsSizePreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout settingsSize, @NonNull Button sizeClear, @NonNull TextView sizeTitle) {
    this.rootView = rootView;
    this.settingsSize = settingsSize;
    this.sizeClear = sizeClear;
    this.sizeTitle = sizeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSizePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSizePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; with false, the returned root is the LinearLayout itself.
    View root = inflater.inflate(R.layout.settings_size_preference, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSizePreferenceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported.
      LinearLayout settingsSize = (LinearLayout) rootView;

      id = R.id.size_clear;
      Button sizeClear = ViewBindings.findChildViewById(rootView, R.id.size_clear);
      if (sizeClear == null) {
        break missingId;
      }

      id = R.id.size_title;
      TextView sizeTitle = ViewBindings.findChildViewById(rootView, R.id.size_title);
      if (sizeTitle == null) {
        break missingId;
      }

      // settingsSize is passed for both constructor parameters, so rootView and settingsSize end
      // up as one object.
      return new SettingsSizePreferenceBinding(settingsSize, settingsSize, sizeClear, sizeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
