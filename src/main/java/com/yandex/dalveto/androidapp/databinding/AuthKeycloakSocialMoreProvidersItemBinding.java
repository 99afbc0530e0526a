/*
 * Binds one card in the social providers list: a CardView root and the TextView with id
 * auth_provider_name, exposed as authProviderName. inflate loads
 * auth_keycloak_social_more_providers_item and passes the root to bind. bind needs only that one
 * child and throws a NullPointerException carrying its resource name if the child is absent.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class AuthKeycloakSocialMoreProvidersItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView authProviderName;

  private AuthKeycloakSocialMoreProvidersItemBinding(@NonNull CardView rootView,
      @NonNull TextView authProviderName) {
    this.rootView = rootView;
    this.authProviderName = authProviderName;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthKeycloakSocialMoreProvidersItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthKeycloakSocialMoreProvidersItemBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing a list container as parent with attachToParent false gives the card that parent's
    // layout params without adding it; with true, a null parent throws in addView.
    View root = inflater.inflate(R.layout.auth_keycloak_social_more_providers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthKeycloakSocialMoreProvidersItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the only lookup, so the failure path can only ever report this one id.
      id = R.id.auth_provider_name;
      TextView authProviderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authProviderName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the item root is a CardView.
      return new AuthKeycloakSocialMoreProvidersItemBinding((CardView) rootView, authProviderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
