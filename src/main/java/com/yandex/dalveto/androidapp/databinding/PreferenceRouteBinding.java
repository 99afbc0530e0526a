/*
 * Binds the preference_route layout, whose root is a RoutingPreference view holding a
 * GeoNotificationAttentionTipDot plus summary and title TextViews. bind casts the root once for
 * content, then looks up the three children by id. If one is missing, it throws a
 * NullPointerException with the name of the first missing one. Unlike
 * PreferenceNotificationBinding, summary and title here use the app's own R ids.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationAttentionTipDot;
import com.yandex.dalveto.androidapp.settings.RoutingPreference;

public final class PreferenceRouteBinding implements ViewBinding {
  @NonNull
  private final RoutingPreference rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RoutingPreference content;

  @NonNull
  public final GeoNotificationAttentionTipDot redDot;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private PreferenceRouteBinding(@NonNull RoutingPreference rootView,
      @NonNull RoutingPreference content, @NonNull GeoNotificationAttentionTipDot redDot,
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
  public static PreferenceRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attaching happens through addView below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.preference_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Runs before any lookup and sets no id, so a root that is not a RoutingPreference fails
      // with ClassCastException rather than the missing-view NullPointerException.
      RoutingPreference content = (RoutingPreference) rootView;

      id = R.id.redDot;
      GeoNotificationAttentionTipDot redDot = ViewBindings.findChildViewById(rootView, R.id.redDot);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, R.id.summary);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new PreferenceRouteBinding((RoutingPreference) rootView, content, redDot, summary,
          title);
    }
    // id here always holds one of the three child ids, because only those steps can break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
