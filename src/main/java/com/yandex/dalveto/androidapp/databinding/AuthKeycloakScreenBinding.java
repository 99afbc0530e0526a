/*
 * Holds typed references to the six FrameLayout slots of the auth_keycloak_screen layout (header,
 * body, body content, body error, footer and overlay) plus the FrameLayout root. Callers either
 * inflate the layout through an inflate overload or pass an already inflated root to bind, and
 * both paths end in bind. bind looks up every slot and builds an instance only when all of them
 * are present. The fields are final and set once in the private constructor, so a binding refers
 * to the views of exactly one inflated tree.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class AuthKeycloakScreenBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bodyContainer;

  @NonNull
  public final FrameLayout bodyContentContainer;

  @NonNull
  public final FrameLayout bodyErrorContainer;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final FrameLayout overlayContainer;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private AuthKeycloakScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bodyContainer, @NonNull FrameLayout bodyContentContainer,
      @NonNull FrameLayout bodyErrorContainer, @NonNull FrameLayout footerContainer,
      @NonNull FrameLayout headerContainer, @NonNull FrameLayout overlayContainer) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.bodyContentContainer = bodyContentContainer;
    this.bodyErrorContainer = bodyErrorContainer;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.overlayContainer = overlayContainer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthKeycloakScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthKeycloakScreenBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so root is the layout's own root
    // rather than the parent, while a non-null parent still supplies layout params; with
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.auth_keycloak_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthKeycloakScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bodyContainer;
      FrameLayout bodyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.bodyContentContainer;
      FrameLayout bodyContentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyContentContainer == null) {
        break missingId;
      }

      id = R.id.bodyErrorContainer;
      FrameLayout bodyErrorContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyErrorContainer == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      FrameLayout footerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      FrameLayout headerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      FrameLayout overlayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new AuthKeycloakScreenBinding((FrameLayout) rootView, bodyContainer,
          bodyContentContainer, bodyErrorContainer, footerContainer, headerContainer,
          overlayContainer);
    }
    // Runs only after a break, with id holding the id of the first lookup that failed. For
    // example, if headerContainer is absent, the message names headerContainer even when
    // overlayContainer is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
