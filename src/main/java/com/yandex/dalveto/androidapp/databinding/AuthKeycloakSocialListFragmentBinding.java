/*
 * Binds the social sign-in list layout, whose root is a ScrollView, to typed fields. These are a
 * content Group, start and end Guidelines, a logo image, a LoadingView, a RecyclerView called
 * providers, and three TextViews for contact and welcome text. Both inflate overloads inflate
 * auth_keycloak_social_list_fragment and delegate to bind, which checks each of the nine ids in
 * turn before calling the private constructor. A missing view aborts binding with a
 * NullPointerException naming that id, so a returned binding never holds a null field.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class AuthKeycloakSocialListFragmentBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The Group and the two Guideline fields are ConstraintLayout helpers; they are looked up and
   * stored exactly like ordinary views.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivDalvetoLogo;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView providers;

  @NonNull
  public final TextView tvContuctUs;

  @NonNull
  public final TextView tvWelcomSubtitle;

  @NonNull
  public final TextView tvWelcomTitle;

  /**
   * Private so that only bind, after all nine lookups succeed, can create an instance.
   */
  private AuthKeycloakSocialListFragmentBinding(@NonNull ScrollView rootView,
      @NonNull Group contentGroup, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivDalvetoLogo,
      @NonNull LoadingView loadingView, @NonNull RecyclerView providers,
      @NonNull TextView tvContuctUs, @NonNull TextView tvWelcomSubtitle,
      @NonNull TextView tvWelcomTitle) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivDalvetoLogo = ivDalvetoLogo;
    this.loadingView = loadingView;
    this.providers = providers;
    this.tvContuctUs = tvContuctUs;
    this.tvWelcomSubtitle = tvWelcomSubtitle;
    this.tvWelcomTitle = tvWelcomTitle;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthKeycloakSocialListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthKeycloakSocialListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added only on request, so the binding's root is the ScrollView
    // itself; attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.auth_keycloak_social_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthKeycloakSocialListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Checks follow the constructor's parameter order. For example, if both contentGroup and
      // providers are absent, only contentGroup is reported.
      id = R.id.contentGroup;
      Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ivDalvetoLogo;
      ImageView ivDalvetoLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDalvetoLogo == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.providers;
      // The RecyclerView is only found and stored; this binding sets no adapter or layout manager
      // on it.
      RecyclerView providers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (providers == null) {
        break missingId;
      }

      id = R.id.tvContuctUs;
      TextView tvContuctUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContuctUs == null) {
        break missingId;
      }

      id = R.id.tvWelcomSubtitle;
      TextView tvWelcomSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomSubtitle == null) {
        break missingId;
      }

      id = R.id.tvWelcomTitle;
      TextView tvWelcomTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new AuthKeycloakSocialListFragmentBinding((ScrollView) rootView, contentGroup,
          guidelineEnd, guidelineStart, ivDalvetoLogo, loadingView, providers, tvContuctUs,
          tvWelcomSubtitle, tvWelcomTitle);
    }
    // Only reachable after a break, when id names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
