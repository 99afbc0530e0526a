/*
 * Binds the views of the about screen layout, whose root is a LinearLayout holding five TextViews,
 * to typed fields. The inflate methods inflate the layout and pass its root to bind. bind looks up
 * each required view by id and throws if any is absent, so a binding object only exists with all
 * five views present.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

import views.ViewFinder;

public final class ActivityAboutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewCopyright;

  @NonNull
  public final TextView textViewLicenceAgreement;

  @NonNull
  public final TextView textViewPrivacyPolicy;

  @NonNull
  public final TextView textViewUserAgreement;

  @NonNull
  public final TextView textViewVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewCopyright,
      @NonNull TextView textViewLicenceAgreement, @NonNull TextView textViewPrivacyPolicy,
      @NonNull TextView textViewUserAgreement, @NonNull TextView textViewVersion) {
    this.rootView = rootView;
    this.textViewCopyright = textViewCopyright;
    this.textViewLicenceAgreement = textViewLicenceAgreement;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewUserAgreement = textViewUserAgreement;
    this.textViewVersion = textViewVersion;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the returned root has no parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is handed to the inflater but with attach set to false, so the inflater can size
    // the root from the parent's layout params while attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this
      // addView call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was missing.
    // Lookups run in a fixed order and stop at the first gap. For example, if
    // textViewPrivacyPolicy is absent, the first two are found, the third breaks out, and the last
    // two are never searched.
    missingId: {
      id = R.id.textViewCopyright;
      TextView textViewCopyright = ViewFinder.find(rootView, id);
      if (textViewCopyright == null) {
        break missingId;
      }

      id = R.id.textViewLicenceAgreement;
      TextView textViewLicenceAgreement = ViewFinder.find(rootView, id);
      if (textViewLicenceAgreement == null) {
        break missingId;
      }

      id = R.id.textViewPrivacyPolicy;
      TextView textViewPrivacyPolicy = ViewFinder.find(rootView, id);
      if (textViewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.textViewUserAgreement;
      TextView textViewUserAgreement = ViewFinder.find(rootView, id);
      if (textViewUserAgreement == null) {
        break missingId;
      }

      id = R.id.textViewVersion;
      TextView textViewVersion = ViewFinder.find(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, textViewCopyright,
          textViewLicenceAgreement, textViewPrivacyPolicy, textViewUserAgreement, textViewVersion);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error message
    // names the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
