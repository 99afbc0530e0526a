/*
 * Binds the SMS verification screen to typed fields: a ConstraintLayout root holding a back
 * button, the code entry field and its TextInputLayout, send, resend and contact buttons, a
 * countdown text, a title, a subtitle, a spacer and a LoadingView. inflate loads
 * auth_keycloak_sms_verification_fragment and hands the root to bind. bind resolves each required
 * view by id in a fixed order and either returns a fully populated binding or throws, naming the
 * first id it could not find. rootScreen is not looked up: it is the root itself, so rootScreen
 * and getRoot() return the same object.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class AuthKeycloakSmsVerificationFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Button btnContactUs;

  @NonNull
  public final Button btnResendCode;

  @NonNull
  public final TextInputEditText editTextSms;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ConstraintLayout rootScreen;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextInputLayout textInputLayoutSms;

  @NonNull
  public final TextView textViewRefreshCountDown;

  @NonNull
  public final TextView title;

  /**
   * Private so a binding only comes from bind with every view resolved; rootView and rootScreen
   * receive the same instance here.
   */
  private AuthKeycloakSmsVerificationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull Space bottomSpace, @NonNull Button btnContactUs,
      @NonNull Button btnResendCode, @NonNull TextInputEditText editTextSms,
      @NonNull LoadingView loadingView, @NonNull ConstraintLayout rootScreen,
      @NonNull Button sendBtn, @NonNull TextView subtitle,
      @NonNull TextInputLayout textInputLayoutSms,
      @NonNull TextView textViewRefreshCountDown, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomSpace = bottomSpace;
    this.btnContactUs = btnContactUs;
    this.btnResendCode = btnResendCode;
    this.editTextSms = editTextSms;
    this.loadingView = loadingView;
    this.rootScreen = rootScreen;
    this.sendBtn = sendBtn;
    this.subtitle = subtitle;
    this.textInputLayoutSms = textInputLayoutSms;
    this.textViewRefreshCountDown = textViewRefreshCountDown;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthKeycloakSmsVerificationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthKeycloakSmsVerificationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when attachToParent is true, so the
    // binding's root is always the layout root; a null parent combined with attachToParent true
    // fails inside addView.
    View root = inflater.inflate(R.layout.auth_keycloak_sms_verification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthKeycloakSmsVerificationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order of the constructor parameters, so the first absent view in that
      // order is the one reported, even if later ones are missing too.
      id = R.id.backBtn;
      ImageButton backBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
      Button btnContactUs = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnResendCode;
      Button btnResendCode = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.editTextSms;
      // The cast throws ClassCastException if the view carrying this id is a plain EditText rather
      // than a TextInputEditText.
      TextInputEditText editTextSms = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextSms == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // rootScreen cannot be missing because it is the root itself, cast without any lookup. id
      // therefore stays unchanged here, and a failure in the next step reports sendBtn's id.
      ConstraintLayout rootScreen = (ConstraintLayout) rootView;

      id = R.id.sendBtn;
      Button sendBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textInputLayoutSms;
      TextInputLayout textInputLayoutSms = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSms == null) {
        break missingId;
      }

      id = R.id.textViewRefreshCountDown;
      TextView textViewRefreshCountDown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRefreshCountDown == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The first argument and rootScreen are the same rootView, cast to ConstraintLayout twice; a
      // root of another type fails at the earlier cast.
      return new AuthKeycloakSmsVerificationFragmentBinding((ConstraintLayout) rootView, backBtn,
          bottomSpace, btnContactUs, btnResendCode, editTextSms, loadingView, rootScreen, sendBtn,
          subtitle, textInputLayoutSms, textViewRefreshCountDown, title);
    }
    // Reached only through a break; the failing id is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
