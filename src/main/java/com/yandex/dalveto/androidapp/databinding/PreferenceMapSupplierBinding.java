/*
 * Holds typed references to the views of the preference_map_supplier layout, whose root view is a
 * RoutingPreference. Both inflate overloads inflate that layout and then hand the root to bind,
 * and bind can also be called directly on a root that is already inflated. bind looks up the
 * redDot, summary and title children by ID and throws a NullPointerException naming the first one
 * it cannot find, so a returned binding never holds a null view. The root itself also fills the
 * content field.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.maps.presentation.MapSupplierAttentionTipDot;
import com.yandex.dalveto.androidapp.settings.RoutingPreference;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreferenceMapSupplierBinding implements ViewBinding {
  @NonNull
  private final RoutingPreference rootView;

  /**
   * Same object as the root: bind casts the root view itself instead of searching for a child.
   */
  @NonNull
  public final RoutingPreference content;

  @NonNull
  public final MapSupplierAttentionTipDot redDot;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private PreferenceMapSupplierBinding(@NonNull RoutingPreference rootView,
      @NonNull RoutingPreference content, @NonNull MapSupplierAttentionTipDot redDot,
      @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.redDot = redDot;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public RoutingPreference getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceMapSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container is available to resolve the layout params of the
    // XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceMapSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so the returned root
    // is the inflated view, not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.preference_map_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceMapSupplierBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root that is not a RoutingPreference fails
      // with ClassCastException.
      RoutingPreference content = (RoutingPreference) rootView;

      // id is set before each lookup, so after a break it holds the ID of the view that was not
      // found; lookups run redDot, summary, title, so if summary and title are both missing the
      // message names summary.
      id = R.id.redDot;
      MapSupplierAttentionTipDot redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PreferenceMapSupplierBinding((RoutingPreference) rootView, content, redDot,
          summary, title);
    }
    // Resolves the numeric ID to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
