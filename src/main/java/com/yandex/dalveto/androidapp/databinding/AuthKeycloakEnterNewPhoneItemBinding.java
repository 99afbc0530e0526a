/*
 * Binds a card item layout whose only required child is a title text view, and exposes both the
 * CardView root and the title.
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

public final class AuthKeycloakEnterNewPhoneItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView title;

  private AuthKeycloakEnterNewPhoneItemBinding(@NonNull CardView rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthKeycloakEnterNewPhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthKeycloakEnterNewPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens below when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.auth_keycloak_enter_new_phone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthKeycloakEnterNewPhoneItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.yandex.dalveto.androidapp.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CardView only after the title has been found; a root of another class
      // fails here with a ClassCastException.
      return new AuthKeycloakEnterNewPhoneItemBinding((CardView) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as getRoot, typed as a plain View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
