/*
 * Binds the agreements dialog layout to three text views, adult, license and terms, under a
 * LinearLayout root. Callers inflate it with or without a parent and get the binding from bind.
 * bind requires all three children and throws naming the first one missing, checked in the order
 * adult, license, terms.
 */
package com.yandex.dalveto.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class AgreementsDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adult;

  @NonNull
  public final TextView license;

  @NonNull
  public final TextView terms;

  /**
   * Private; only bind calls it, and only with non-null views.
   */
  private AgreementsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView adult,
      @NonNull TextView license, @NonNull TextView terms) {
    this.rootView = rootView;
    this.adult = adult;
    this.license = license;
    this.terms = terms;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementsDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agreements_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementsDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a break out of this block sends that id to
    // getResourceName so the message names the missing child. For example, the message names
    // R.id.license when adult was found but license was not.
    missingId: {
      id = com.yandex.dalveto.androidapp.R.id.adult;
      TextView adult = (TextView) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.adult);
      if (adult == null) {
        break missingId;
      }

      id = com.yandex.dalveto.androidapp.R.id.license;
      TextView license = (TextView) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.license);
      if (license == null) {
        break missingId;
      }

      id = com.yandex.dalveto.androidapp.R.id.terms;
      TextView terms = (TextView) ViewBindings.findChildViewById(rootView, com.yandex.dalveto.androidapp.R.id.terms);
      if (terms == null) {
        break missingId;
      }

      return new AgreementsDialogBinding((LinearLayout) rootView, adult, license, terms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
